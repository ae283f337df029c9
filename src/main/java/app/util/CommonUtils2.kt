/*
 * Gathers stateless helpers used by parsing and UI code. Factories build ParseError values that
 * describe bad JSON input. Reflection utilities compare and reduce java.lang.reflect.Type values,
 * builders turn expression-based specs into Android transitions, and composable functions drive a
 * GroupComposer through restart, replaceable and remembered groups. Most error factories attach
 * the offending JSONObject or JSONArray as a JsonSource, and some also attach a summary resolver,
 * so callers only choose the factory that matches the failure. The composer functions must open
 * and close their groups in matching pairs, because remembered values are found again by group
 * position.
 */
package app.util

import actions.Action
import actions.ContentBlock
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import box.ToggleBox
import app.calendar.CalendarMonthData
import callbacks.MonthCallbacks
import cells.MonthCellRenderer
import com.dalsadex.R
import effects.LaunchedEffectHost
import errors.UnexpectedBranchException
import expressions.Resolver
import grid.LazyGridBuilder
import grid.LazyGridBuilderImpl
import holders.ToggleCallbacksHolder
import input.InputSource
import interpolators.EaseInterpolator
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.time.Month
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.logging.Level
import java.util.logging.Logger
import keylambdas.IndexedKeyLambda
import keys.EffectKeys
import app.ui.content.ComposableContentLambda2
import layout.ContentModifier
import mode.RuntimeMode
import model.InterpolatorKind
import app.rules.TransitionContext
import model.TransitionKind
import model.TransitionSpec
import app.rules.ViewContext
import monthkeys.MonthKeyFactory
import numbers.NumberValue
import numbers.NumberValueHolder
import org.json.JSONArray
import org.json.JSONObject
import parsing.ErrorType
import parsing.ExpressionResolver
import parsing.ParseError
import parsing.ParsingContext
import runtime.GroupComposer
import runtime.GroupComposerImpl
import slots.ComposerSlots
import source.JsonSource
import state.HolderState
import text.StringTruncator
import app.ui6.ToggleState
import togglebox.EffectBlock
import togglebox.ScopeUpdate
import togglebox.ToggleCallbacks
import tokenized.TokenizeException
import tokenized.TokenizedInput
import tokens.TokenNode
import tokens.TokenParser
import transitions.FloatScaleTransition
import transitions.ScaleTransition
import typeutil.SimpleParameterizedType
import typeutil.TypeSupport
import validation.TypeValidator
import validators.LengthValidator

object CommonUtils2 {
    /**
     * Builds a TYPE_MISMATCH error that names the array position and the runtime class of the
     * value. For example, key "items", i = 2 and a String value give "Value at 2 position of
     * 'items' has wrong type java.lang.String".
     */
    @JvmStatic
    fun typeMismatchAtIndex(array: JSONArray, key: String, i: Int, value: Any): ParseError {
        return ParseError(
            errorType = ErrorType.TYPE_MISMATCH,
            message = "Value at $i position of '$key' has wrong type ${value.javaClass.name}",
            source = JsonSource(array),
            resolver = StringResourceResolver.summarizeArray(array)
        )
    }

    /**
     * Object-field counterpart of typeMismatchAtIndex: the whole JSONObject becomes the error
     * source, and its summary becomes the resolver.
     */
    @JvmStatic
    fun typeMismatchForKey(json: JSONObject, key: String, value: Any): ParseError {
        return ParseError(
            errorType = ErrorType.TYPE_MISMATCH,
            message = "Value for key '$key' has wrong type ${value.javaClass.name}",
            source = JsonSource(json),
            resolver = StringResourceResolver.summarizeObject(json)
        )
    }

    const val NO_FLAGS = 0

    // Murmur3 32-bit mixing of a single block.
    @JvmStatic
    fun mixHash(i: Int): Int {
        // Both products are computed as Long and cut back with toInt, which keeps the low 32 bits,
        // so each multiplication wraps exactly like 32-bit integer multiplication.
        return ((i * -862048943L).toInt().rotateLeft(15) * 461845907L).toInt()
    }

    /**
     * Treats keys and values as parallel arrays and returns the value paired with the first equal
     * key. Only the first min(keys.size, values.size) pairs are searched, so extra entries in the
     * longer array are ignored, and a null key matches a null entry. Example: key "b" with keys
     * [a, b, b] and values [1, 2] returns 2; with values [1] it returns null, because index 1 is
     * never checked.
     */
    @JvmStatic
    fun lookupMapping(key: String?, keys: Array<String?>, values: Array<String?>): String? {
        val min = minOf(keys.size, values.size)
        for (i in 0 until min) {
            val candidate = keys[i]
            val match = if (key == null) candidate == null else key == candidate
            if (match) {
                return values[i]
            }
        }
        return null
    }

    // Replaces each "%s" with the next argument; arguments left over are appended in brackets.
    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        for (i in args.indices) {
            val obj = args[i]
            // Each argument is replaced in the args array by its string form before any
            // formatting. If toString throws, the exception is caught and logged as a warning, and
            // a marker holding the class name and identity hash takes its place, so one bad
            // argument cannot abort the whole message.
            args[i] = if (obj == null) "null" else try {
                obj.toString()
            } catch (e: java.lang.Exception) {
                val classname = obj.javaClass.name
                val hexString = Integer.toHexString(System.identityHashCode(obj))
                val objectString = "$classname@$hexString"
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectString",
                    e
                )
                "<" + objectString + " threw " + e.javaClass.name + ">"
            }
        }
        val builder = java.lang.StringBuilder(template.length + args.size * 16)
        var start = 0
        var i: Int
        i = 0
        // Pairs placeholders with arguments from left to right and stops when either runs out;
        // start always points just past the last "%s" consumed.
        while (i < args.size) {
            val fromIndex = template.indexOf("%s", start)
            if (fromIndex == -1) {
                break
            }
            builder.append(template, start, fromIndex)
            builder.append(args[i])
            start = fromIndex + 2
            i++
        }
        // Example: template "x %s" with args 1 and 2 uses the "%s" for 1, finds no further
        // placeholder, appends the empty tail and then " [2]", giving "x 1 [2]". With "a %s b %s"
        // and only 1, the second "%s" stays as literal text: "a 1 b %s".
        builder.append(template, start, template.length)
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Composable body that shows content inside a ToggleBox driven by a ToggleState. Bits 0 to 3
     * of defaultsMask mark toggleState, modifier, action and content as omitted. An omitted
     * argument gets a fixed value in its flag slot. For a supplied argument, the composer is asked
     * whether it changed since the last run, and the answer sets one of two bits. Every exit path
     * registers a ScopeUpdate, so the composer can rerun the function with the same arguments.
     */
    @JvmStatic
    fun ContainerLayout(
        toggleState: ToggleState?,
        modifier: ContentModifier?,
        action: Action?,
        content: ContentBlock,
        composer: GroupComposer,
        changed: Int,
        defaultsMask: Int
    ) {
        val composerImpl = composer as GroupComposerImpl
        composerImpl.startRestartGroup(1027044293)
        var toggleState = toggleState
        var flags = changed
        if ((defaultsMask and 1) != 0) flags = flags or 2
        var mod = modifier
        if ((defaultsMask and 2) != 0) flags = flags or 0x30
        else if ((flags and 0x70) == 0) {
            flags = flags or (if (composerImpl.changed(mod)) 32 else 16)
        }
        var action = action
        if ((defaultsMask and 4) != 0) flags = flags or 0x180
        else if ((flags and 0x380) == 0) {
            flags = flags or (if (composerImpl.changedInstance(action)) 256 else 128)
        }
        if ((defaultsMask and 8) != 0) flags = flags or 0xc00
        else if ((flags and 0x1c00) == 0) {
            flags = flags or (if (composerImpl.changedInstance(content)) 2048 else 1024)
        }
        // The body is skipped only when toggleState was omitted, the flag bits equal one fixed
        // combination, and the composer reports that it is skipping. Otherwise the defaults are
        // settled and the content is emitted.
        if (!((defaultsMask and 1) != 0 && (flags and 5851) == 1170 && composerImpl.skipping)) {
            composerImpl.startDefaults()
            // When flag bit 0 is set and the composer's defaults are still valid, default
            // assignment is skipped and earlier values are kept. The toggleState bits are still
            // cleared when its default applies.
            if ((flags and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                if ((defaultsMask and 1) != 0) {
                    flags = flags and 0xe.inv()
                }
            } else {
                if ((defaultsMask and 1) != 0) {
                    // Only an omitted toggleState is replaced, by a remembered calendar state. A
                    // supplied one passes through unchanged, including null, and a null then
                    // throws NullPointerException at the !! below.
                    toggleState = AppUtils.rememberCalendarState(true, composerImpl, 30)
                    flags = flags and 0xe.inv()
                }
                if ((defaultsMask and 2) != 0) {
                    mod = ContentModifier()
                }
                if ((defaultsMask and 4) != 0) {
                    action = null
                }
            }
            composerImpl.endDefaults()
            // The effect is registered before the visibility check, so it is set up whether or not
            // the box is shown.
            LaunchedEffectHost.effect(EffectKeys.DEFAULT, EffectBlock(toggleState, null), composerImpl)
            // While the state is not visible, nothing is emitted. The restart group is closed
            // early with a ScopeUpdate whose last argument is 0, instead of the 1 used at the
            // normal end, and the function returns.
            if (!(toggleState!!.visible.value as Boolean)) {
                val end = composerImpl.endRestartGroup()
                if (end != null) {
                    end.block = ScopeUpdate(toggleState, mod, action, content, changed, defaultsMask, 0)
                }
                return
            }
            // Two replaceable groups with the same key each remember their own
            // ToggleCallbacksHolder. Each holder is found again by its position, so these two
            // blocks must keep their order.
            composerImpl.startReplaceableGroup(-492369756)
            var key = composerImpl.rememberedValue()
            if (key === ComposerSlots.EMPTY) {
                key = SharedUtils2.createHolder(composerImpl)
            }
            composerImpl.endReplaceableGroup(false)
            val divKeyHolder = key as ToggleCallbacksHolder
            composerImpl.startReplaceableGroup(-492369756)
            key = composerImpl.rememberedValue()
            if (key === ComposerSlots.EMPTY) {
                key = SharedUtils2.createHolder(composerImpl)
            }
            composerImpl.endReplaceableGroup(false)
            val divKeyHolder2 = key as ToggleCallbacksHolder
            // The content lambda captures both holders, the modifier, the state, the action, the
            // computed flags and the content. The flags passed to ToggleBox keep only the bits
            // under mask 112, with 384 added.
            ToggleBox.invoke(
                ToggleCallbacks(toggleState),
                mod,
                kotlin.jvm.internal.i_2.l(
                    composerImpl,
                    1190100252,
                    ComposableContentLambda2(divKeyHolder, mod, toggleState, divKeyHolder2, action, flags, content)
                ),
                composerImpl,
                flags and 112 or 384,
                0
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // ScopeUpdate receives the original changed value rather than the computed flags, so a
        // rerun recomputes the flags from scratch.
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = ScopeUpdate(toggleState, mod, action, content, changed, defaultsMask, 1)
        }
    }

    /**
     * Resolves the Collection supertype of type through TypeSupport and returns its first type
     * argument. A wildcard result is first reduced to its first upper bound, and any result that
     * is not a ParameterizedType yields Any::class.java, which is Object at runtime.
     */
    @JvmStatic
    fun getCollectionElementType(type: Type): Type {
        if (!Collection::class.java.isAssignableFrom(Collection::class.java)) {
            throw IllegalArgumentException()
        }
        var supertype = TypeSupport.resolveGenericSupertype(
            type,
            Collection::class.java,
            TypeSupport.getSupertype(type, Collection::class.java, Collection::class.java),
            LinkedHashSet()
        )
        if (supertype is WildcardType) {
            supertype = supertype.upperBounds[0]
        }
        return if (supertype is ParameterizedType) {
            supertype.actualTypeArguments[0]
        } else {
            Any::class.java
        }
    }

    /**
     * Combines a Fade with a ScaleTransition anchored on the ViewContext evaluated from the
     * context's expression, and gives the whole set one ease interpolator. If the evaluation
     * yields anything other than a ViewContext, the cast throws ClassCastException.
     */
    @JvmStatic
    fun createTransitionSet(context: TransitionContext, resolver: Resolver): TransitionSet? {
        return TransitionSet()
            .addTransition(Fade())
            .addTransition(
                ScaleTransition(
                    context.viewContextExpr.evaluate(resolver) as ViewContext, null
                )
            )
            .setInterpolator(EaseInterpolator())
    }

    /**
     * Wraps a failure from building a nested value: the earlier ParseError, which may be null,
     * becomes the cause under the DEPENDENCY_FAILED type.
     */
    @JvmStatic
    fun dependencyFailedError(json: JSONObject, key: String, e: ParseError?): ParseError {
        return ParseError(
            errorType = ErrorType.DEPENDENCY_FAILED,
            message = "Value for key '$key' is failed to create",
            cause = e,
            source = JsonSource(json),
            resolver = StringResourceResolver.summarizeObject(json)
        )
    }

    /**
     * Structural equality for reflective types, so a SimpleParameterizedType can equal a JDK
     * implementation. A Class and a GenericArrayType match when their component types match.
     * Parameterized types need owners that are equal by recursion, equal raw types and equal
     * argument arrays. Wildcards need equal upper and lower bound arrays. Type variables need the
     * same declaring element, compared by identity, and the same name.
     */
    @JvmStatic
    fun typesEqual(type: Type?, type2: Type?): Boolean {
        if (type === type2) {
            return true
        }
        if (type is Class<*>) {
            return if (type2 is GenericArrayType) typesEqual(
                type.componentType,
                type2.genericComponentType
            ) else type == type2
        }
        if (type is ParameterizedType) {
            if (type2 !is ParameterizedType) {
                return false
            }
            // Arguments of a SimpleParameterizedType are read from its own typeArguments field
            // instead of through actualTypeArguments.
            val types: Array<Type> = when (type) {
                is SimpleParameterizedType -> type.typeArguments
                else -> type.actualTypeArguments
            }
            val types2: Array<Type> = when (type2) {
                is SimpleParameterizedType -> type2.typeArguments
                else -> type2.actualTypeArguments
            }
            if (!typesEqual(type.ownerType, type2.ownerType)) {
                return false
            }
            if (type.rawType != type2.rawType) {
                return false
            }
            // Arguments are compared with Arrays.equals, which uses each element's equals and does
            // not recurse into typesEqual.
            if (!Arrays.equals(types, types2)) {
                return false
            }
            return true
        }
        if (type is GenericArrayType) {
            if (type2 is Class<*>) {
                return typesEqual(
                    type2.componentType,
                    type.genericComponentType
                )
            }
            if (type2 !is GenericArrayType) {
                return false
            }
            return typesEqual(
                type.genericComponentType,
                type2.genericComponentType
            )
        }
        if (type is WildcardType) {
            if (type2 !is WildcardType) {
                return false
            }
            if (!Arrays.equals(
                    type.upperBounds,
                    type2.upperBounds
                )
            ) {
                return false
            }
            if (!Arrays.equals(
                    type.lowerBounds,
                    type2.lowerBounds
                )
            ) {
                return false
            }
            return true
        }
        if (type !is TypeVariable<*>) {
            return false
        }
        if (type2 !is TypeVariable<*>) {
            return false
        }
        if (type.genericDeclaration !== type2.genericDeclaration) {
            return false
        }
        if (type.name != type2.name) {
            return false
        }
        return true
    }

    /**
     * Runs TokenParser over the input and takes the token at index 1 as the result span, pairing
     * its start, end and text with what parser.finish() returns. Any Exception is rethrown wrapped
     * in TokenizeException, including a missing or wrongly typed token at index 1.
     */
    @JvmStatic
    fun parseTokenizedInput(input: InputSource): TokenizedInput {
        try {
            val parser = TokenParser(input)
            parser.parse()
            val tokenNode = parser.tokens[1] as TokenNode
            return TokenizedInput(
                tokenNode.start,
                tokenNode.end,
                tokenNode.text(),
                parser.finish()
            )
        } catch (cause: Exception) {
            throw TokenizeException(cause)
        }
    }

    /**
     * Reduces a type to the Class used at runtime. A generic array resolves its component first
     * and then takes the class of a zero-length array of it, so List<String>[] becomes the List[]
     * class. A type variable becomes Object, and a wildcard becomes its first upper bound, so "?
     * extends Number" gives Number. A null type or any other Type implementation throws
     * IllegalArgumentException naming the type.
     */
    @JvmStatic
    fun getRawClass(type: Type?): Class<*> {
        if (type is Class<*>) {
            return type
        }
        if (type is ParameterizedType) {
            return type.rawType as Class<*>
        }
        if (type is GenericArrayType) {
            var componentType =
                getRawClass(type.genericComponentType)
            return java.lang.reflect.Array.newInstance(componentType, 0).javaClass
        }
        if (type is TypeVariable<*>) {
            return Any::class.java
        }
        if (type is WildcardType) {
            return getRawClass(type.upperBounds[0])
        }
        val typeName = if (type == null) "null" else type.javaClass.name
        throw java.lang.IllegalArgumentException(
            "Expected a Class, ParameterizedType, or " + "GenericArrayType, but <" + type + "> is of type " + typeName
        )
    }

    /**
     * Path-based INVALID_VALUE error with no JSON source attached; the value is shortened by
     * safeToString.
     */
    @JvmStatic
    fun invalidPathError(value: Any?, path: String): ParseError {
        return ParseError(
            errorType = ErrorType.INVALID_VALUE,
            message = "Value '${value.safeToString()}' at path '$path' is not valid"
        )
    }

    /**
     * INVALID_VALUE error for one array element. The WithCause variant below carries the cause but
     * attaches no summary resolver.
     */
    @JvmStatic
    fun invalidArrayValueError(array: JSONArray, key: String, i: Int, value: Any?): ParseError {
        return ParseError(
            errorType = ErrorType.INVALID_VALUE,
            message = "Value '${value.safeToString()}' at $i position of '$key' is not valid",
            source = JsonSource(array),
            resolver = StringResourceResolver.summarizeArray(array)
        )
    }

    @JvmStatic
    fun invalidArrayValueErrorWithCause(
        array: JSONArray,
        key: String,
        i: Int,
        value: Any?,
        cause: Exception?
    ): ParseError {
        return ParseError(
            errorType = ErrorType.INVALID_VALUE,
            message = "Value '${value.safeToString()}' at $i position of '$key' is not valid",
            cause = cause,
            source = JsonSource(array)
        )
    }

    /**
     * Object-field counterpart of invalidArrayValueError. Again, the WithCause variant keeps the
     * cause and drops the resolver.
     */
    @JvmStatic
    fun invalidKeyValueError(json: JSONObject, key: String, value: Any?): ParseError {
        return ParseError(
            errorType = ErrorType.INVALID_VALUE,
            message = "Value '${value.safeToString()}' for key '$key' is not valid",
            source = JsonSource(json),
            resolver = StringResourceResolver.summarizeObject(json)
        )
    }

    @JvmStatic
    fun invalidKeyValueErrorWithCause(
        json: JSONObject,
        key: String,
        value: Any?,
        cause: Exception?
    ): ParseError {
        return ParseError(
            errorType = ErrorType.INVALID_VALUE,
            message = "Value '${value.safeToString()}' for key '$key' is not valid",
            cause = cause,
            source = JsonSource(json)
        )
    }

    /**
     * MISSING_VALUE error, which readRequiredType throws when "type" is absent or JSON null.
     */
    @JvmStatic
    fun missingKeyError(key: String, json: JSONObject): ParseError {
        return ParseError(
            errorType = ErrorType.MISSING_VALUE,
            message = "Value for key '$key' is missing",
            source = JsonSource(json),
            resolver = StringResourceResolver.summarizeObject(json)
        )
    }

    /**
     * Builds a SimpleParameterizedType with no owner. At least one type argument is required, so
     * calling it with only List::class.java throws IllegalArgumentException.
     */
    @JvmStatic
    fun parameterizedTypeOf(rawType: Class<*>, vararg types: Type): SimpleParameterizedType {
        if (types.isEmpty()) {
            throw IllegalArgumentException("Missing type arguments for $rawType")
        }
        return SimpleParameterizedType(
            null, rawType, arrayOf(
                *types
            )
        )
    }

    /**
     * Walks up the parent chain and returns true at the first ancestor ViewGroup tagged with
     * Boolean true under the penetrating long-tap id; the view's own tag is never checked. The
     * walk returns false at the first parent that is not a ViewGroup, and also when the view has
     * no parent.
     */
    @JvmStatic
    fun hasPenetratingLongTap(view: View): Boolean {
        val parent =
            (if (view.parent is ViewGroup) view.parent as ViewGroup else null) ?: return false
        if ((parent.getTag(R.id.div_penetrating_longtap_tag) as? Boolean) == true) {
            return true
        }
        return hasPenetratingLongTap(parent)
    }

    /**
     * Reads the required "type" field. JSONObject.NULL counts as absent, so a missing key and an
     * explicit null both throw missingKeyError. A value the validator rejects throws
     * invalidKeyValueError.
     */
    @JvmStatic
    fun readRequiredType(
        object_: JSONObject,
        validator: TypeValidator,
        logger: ExpressionResolver,
        env: ParsingContext
    ): Any {
        var value: Any? = object_.opt("type")
        if (value == JSONObject.NULL) {
            value = null
        }
        if (value == null) {
            throw missingKeyError("type", object_)
        }
        if (!validator.isValid(value)) {
            throw invalidKeyValueError(object_, "type", value)
        }
        return value
    }

    /**
     * Delegates to readRequiredType, passing a LengthValidator constructed with 8.
     */
    @JvmStatic
    fun readRequiredTypeDefault(object_: JSONObject, logger: ExpressionResolver, env: ParsingContext): Any {
        return readRequiredType(object_, LengthValidator(8), logger, env)
    }

    /**
     * Lenient twin of readRequiredType. An absent or JSON-null value yields null. An invalid value
     * is reported through logger.log and also yields null, instead of being thrown.
     */
    @JvmStatic
    fun readOptionalType(object_: JSONObject, validator: TypeValidator, logger: ExpressionResolver, env: ParsingContext): Any? {
        var obj: Any? = object_.opt("type")
        if (obj == JSONObject.NULL) {
            obj = null
        }
        if (obj == null) {
            return null
        }
        if (!validator.isValid(obj)) {
            logger.log(invalidKeyValueError(object_, "type", obj))
            return null
        }
        return obj
    }

    /**
     * Remembers one HolderState per call site. On the first composition the slot is EMPTY, so a
     * new state is created and stored with updateRememberedValue; later compositions get the same
     * instance back. endReplaceableGroup runs twice to balance the groups begun by
     * startRememberGroups with its two keys.
     */
    @JvmStatic
    fun rememberHolder(composer: GroupComposer): HolderState {
        val composerImpl = composer as GroupComposerImpl
        var key = SharedUtils2.startRememberGroups(composerImpl, -1178778124, -492369756)
        if (key === ComposerSlots.EMPTY) {
            key = HolderState()
            composerImpl.updateRememberedValue(key)
        }
        composerImpl.endReplaceableGroup(false)
        val state = key as HolderState
        composerImpl.endReplaceableGroup(false)
        return state
    }

    @JvmStatic
    fun unresolvedValueError(key: String, value: Any?, cause: Throwable?): ParseError {
        return ParseError(
            errorType = ErrorType.INVALID_VALUE,
            message = "Value '${value.safeToString()}' for key '$key' could not be resolved",
            cause = cause
        )
    }

    /**
     * Adds one grid item per Month constant, twelve in all, in enum order. Keys come from an
     * IndexedKeyLambda over the same array, and each cell is drawn by MonthCellRenderer with the
     * month data and the optional callbacks.
     */
    @JvmStatic
    fun setupMonthsContent(
        builder: LazyGridBuilder,
        monthsData: CalendarMonthData,
        callbacks: MonthCallbacks?
    ) {
        val months = Month.values()
        val keyFactory = MonthKeyFactory.INSTANCE
        val length = months.size
        val keyLambda = IndexedKeyLambda(13, months, keyFactory)
        val itemContent = kotlin.jvm.internal.i_2.m(
            MonthCellRenderer(months, monthsData, callbacks, 2),
            true,
            407562193
        )
        (builder as LazyGridBuilderImpl).items(length, null, null, keyLambda, itemContent)
    }

    /**
     * Maps the evaluated TransitionKind ordinal to a transition: 0 gives Fade, 1 ScaleTransition,
     * 2 FloatScaleTransition, 3 and 5 none, and 4 a TransitionSet built recursively from
     * spec.items. Any other ordinal throws UnexpectedBranchException. isEntering decides whether
     * enterValue or exitValue supplies the scale.
     */
    @JvmStatic
    fun createTransition(spec: TransitionSpec, viewContext: ViewContext?, isEntering: Boolean, resolver: Resolver): Transition? {
        val ordinal = (spec.kind.evaluate(resolver) as TransitionKind).ordinal
        val transition1: Transition? = when (ordinal) {
            0 -> Fade()
            1 -> {
                val value = if (!isEntering) spec.exitValue else spec.enterValue
                ScaleTransition(
                    viewContext,
                    if (value != null) (value.evaluate(resolver) as Number).toDouble().toFloat() else null
                )
            }
            2 -> {
                val value = if (!isEntering) spec.exitValue else spec.enterValue
                FloatScaleTransition(
                    if (value != null) (value.evaluate(resolver) as Number).toDouble().toFloat() else 1.0f
                )
            }
            3 -> null
            4 -> {
                val set = TransitionSet()
                // Children that resolve to null are skipped. So items that are all of kind 3 or 5,
                // or no items at all, give an empty set, which still gets a duration and an
                // interpolator below.
                spec.items?.forEach { createTransition(it, viewContext, isEntering, resolver)?.let { child -> set.addTransition(child) } }
                set
            }
            5 -> null
            else -> throw UnexpectedBranchException()
        }
        // Duration and interpolator are applied only to a non-null transition. For example, a
        // duration expression yielding 300.7 is cut to 300 by toLong.
        var transition: Transition? = null
        if (transition1 != null) {
            val transition2: Transition? = transition1.setDuration((spec.duration.evaluate(resolver) as Number).toLong())
            if (transition2 != null) {
                transition = transition2.setInterpolator(
                    InterpolatorUtils.toInterpolator(spec.interpolator.evaluate(resolver) as InterpolatorKind)
                )
            }
        }
        return transition
    }

    /**
     * Text of 100 characters or fewer is returned unchanged. Longer text is passed to
     * StringTruncator.truncate with 97 and then gets "..." appended. A null receiver gives "null".
     */
    @JvmStatic
    fun Any?.safeToString(): String {
        val original = toString()
        return if (original.length > 100) "${StringTruncator.truncate(97, original)}..." else original
    }

    // Mode 0 uses the value as is; any other mode floors it first.
    @JvmStatic
    fun createDoubleValue(value: Double): Any = when (RuntimeMode.current.code) {
        // Mode 0 returns the NumberValue itself, while other modes return its unwrap() result, so
        // the returned type depends on the mode. For example, 2.7 stays 2.7 in mode 0 and becomes
        // 2.0 otherwise, and -2.5 becomes -3.0, because floor rounds toward negative infinity.
        0 -> NumberValue.fromDouble(value, null)
        else -> {
            Math.floor(value)
            val defaultValue = NumberValueHolder.DEFAULT
            NumberValue.fromDouble(Math.floor(value), null).unwrap()
        }
    }

    @JvmStatic
    fun createFloatValue(value: Float): Any = when (RuntimeMode.current.code) {
        // Float counterpart: outside mode 0 the float is widened to Double for floor and narrowed
        // back, so 2.7f becomes 2.0f.
        0 -> NumberValue.fromFloat(value, null)
        else -> {
            val doubleValue = value.toDouble()
            Math.floor(doubleValue)
            val defaultValue = NumberValueHolder.DEFAULT
            NumberValue.fromFloat(Math.floor(doubleValue).toFloat(), null).unwrap()
        }
    }

    /**
     * TYPE_MISMATCH error for an expression result; unlike the INVALID_VALUE helpers, the value is
     * inserted without going through safeToString, so it is not shortened.
     */
    @JvmStatic
    fun expressionEvaluationError(expressionKey: String, rawExpression: String, value: Any?, cause: Throwable?): ParseError {
        return ParseError(
            errorType = ErrorType.TYPE_MISMATCH,
            message = "Expression '$expressionKey': '$rawExpression' received value of wrong type: '$value'",
            cause = cause
        )
    }
}
