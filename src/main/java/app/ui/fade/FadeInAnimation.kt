package app.ui.fade

/**
 * Coroutine task.
 *
 * 	•	animates fade-in
 * 	•	executes inside coroutine scope
 *
 * 	Animation lifecycle is suspended until completion.
 */
class FadeInAnimation(
	private val fadeState: o0.d_2, // animation state
	private val scope: o0.l_2,
	completion: rx.d_2? // continuation
) : tx.h_2(
	2,
	completion
), (Any?, Any?) -> Any? {

	private var step: Int = 0

	/**
	 * Creates coroutine lambda.
	 *
	 * 	•	wraps suspending block
	 */
	override fun create(
		value: Any?,
		completion: rx.d_2
	): rx.d_2 {

		// Each invocation gets a new instance, so step starts at 0 for every run.
		return FadeInAnimation(
			fadeState,
			scope,
			completion
		)
	}

	/**
	 * Invokes coroutine.
	 *
	 * 	•	delegates to create()
	 * 	•	executes suspend block
	 */
	override fun invoke(
		p1: Any?,
		p2: Any?
	): Any? {

		return (create(
			p1 as x00.b0_2,
			p2 as rx.d_2
		) as FadeInAnimation).invokeSuspend(
			Unit
		)
	}

	/**
	 * Executes animation.
	 *
	 * 	•	switches coroutine state
	 * 	•	calls animation engine
	 *
	 * 	Execution may suspend.
	 */
	override fun invokeSuspend(
		result: Any?
	): Any? {

		val suspended =
			sx.a_2.COROUTINE_SUSPENDED

		// Any step other than 0 or 1 means resume came before invoke.
		when (step) {

			0 -> {

				// rethrow a failed result
				rw.g_2.O(
					result
				)

				// start fade animation
				step = 1

				// step is set to 1 before this call, so a resumed animation enters branch 1, which
				// only rethrows a failed result.
				if (o0.d_2.a(
						fadeState,
						1.0F,
						scope,
						this
					) === suspended
				) {

					// suspend until animation completes
					return suspended
				}
			}

			1 -> {

				// resume execution
				rw.g_2.O(
					result
				)
			}

			else -> return error(
				"call to 'resume' before 'invoke' with coroutine"
			)
		}

		return Unit
	}
}
