package app.orders4

import adapter.ValueAdapter
import annotations.Marker
import app.database.migration.Cursor2
import kotlinx.datetime.Instant
import app.url.UrlBuilder
import app.url.UrlPart
import app.util.ApiClient
import app.value.BindingSink
import binary.ClassLookup
import builtins.Builtins
import builtins.KnownAnnotations
import content.OutgoingBody
import database.Columns
import declarations.Helper
import declarations.ParamBuilder
import descriptor.Key
import descriptor.ParamType
import enhancement.Ctx
import errors.ErrorType
import header.HeaderKind
import io.ktor.utils.io.o_2
import io.ktor.utils.io.p_2
import io.ktor.utils.io.t_2
import javaannotations.Flag
import javamodel.JavaClassModel
import javascope.Config
import javascope.Context
import javascope.Entry2
import javascope.Flagged
import javascope.Found
import javascope.Lookup
import javascope.Request
import javascope.ScopeComputation
import javascope.Skip
import kotlin.jvm.internal.Lambda
import loading.BinaryClassFactory
import logging.Logger
import lookup.ApplicabilityType
import lookup.FindClassRequest
import metadata.Version
import model.ClassModel
import qualifiers.Hint
import qualifiers.Item
import qualifiers.Table
import reflectmodel.ReflectedJavaClass
import reflectmodel.ReflectedJavaField
import resolution.ResolverContext
import resolve.ClassIds
import resolver.Module
import results.Result
import runtime.ReflectBinaryClass
import runtime.ReflectBinaryFinder
import sources.SourceFactory
import storage.LazyValue
import storage.LockingStorage
import support.ReflectSupport
import synthetic.SyntheticClassGenerator
import types.AnnotatedType
import types.RawTypeRef
import typesystem.TypeSystem
import java.util.UUID

/**
 * Function object shared by several call sites; [caseIndex] selects what is done with
 * the captured values.
 */
class QueryBinder(
    val capturedA: Any?,
    val caseIndex: Int,
    val capturedB: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Takes the captured value first and the ProductQueries second, then swaps them into the
     * primary constructor, so the queries object ends up in capturedA and the value in capturedB.
     * Cases 0 to 6 read them in exactly those slots.
     */
    constructor(capturedB: Any?, queries: ProductQueries, caseIndex: Int) : this(queries, caseIndex, capturedB)

    /** Maps the current cursor row for the row-reading cases. */
    fun mapRow(cursor: Cursor2): Any? {
        // invoke sends indexes 6, 15, 16 and 17 here, so the else branch handles only 17. Every
        // branch reads columns by fixed position, so the order of columns in the query must match
        // the order of the indexes used below.
        when (caseIndex) {
            6 -> {
                // Unlike cases 15 to 17, this case keeps the row mapper in capturedB and the
                // ProductQueries in capturedA.
                val mapper = capturedB as (Any?, String, Double, Double, String?, Any?, Double?) -> Any?
                val queries = capturedA as ProductQueries
                // Column 0 goes through the product id adapter. Columns 1 to 3 are required: `!!`
                // throws a NullPointerException if the row holds NULL there. Columns 4 to 6 are
                // passed on as nullable values.
                val id = Columns.decode(cursor, 0, queries.productAdapter.idAdapter)
                val name = cursor.getString(1)!!
                val first = cursor.getDouble(2)!!
                val second = cursor.getDouble(3)!!
                // The mapper gets its arguments in column order 0 through 6.
                return mapper(
                    id,
                    name,
                    first,
                    second,
                    cursor.getString(4),
                    Columns.decode(cursor, 5, queries.productAdapter.extraAdapter),
                    cursor.getDouble(6)
                )
            }
            15 -> {
                // Maps nineteen columns, indexes 0 to 18, in order. Column 1 is read as a Long,
                // decoded by clientIdAdapter and narrowed to Int. Column 8 is decoded to a UUID
                // through customerIdAdapter(). Columns 17 and 18 are decoded to Instant. Each of
                // these `let` calls skips the adapter and passes null when the column is NULL.
                // Every column unwrapped with `!!` must be non-NULL, or the call throws.
                val mapper = capturedA as (
                    Any?, Int?, Double, Double, Boolean, Double, String?, String?, UUID?, Double,
                    Long, String, Double, Boolean, Boolean, Any?, Any?, Instant?, Instant?
                ) -> Any?
                val queries = capturedB as StoreQueries
                // The storeAdapter property is cast to StoreAdapter here; that cast throws if it
                // holds any other type.
                val adapter = queries.storeAdapter as StoreAdapter
                return mapper(
                    Columns.decode(cursor, 0, adapter.idAdapter),
                    cursor.getLong(1)?.let { (adapter.clientIdAdapter.decode(it) as Number).toInt() },
                    cursor.getDouble(2)!!,
                    cursor.getDouble(3)!!,
                    cursor.getBoolean(4)!!,
                    cursor.getDouble(5)!!,
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8)?.let { adapter.customerIdAdapter().decode(it) as UUID? },
                    cursor.getDouble(9)!!,
                    cursor.getLong(10)!!,
                    cursor.getString(11)!!,
                    cursor.getDouble(12)!!,
                    cursor.getBoolean(13)!!,
                    cursor.getBoolean(14)!!,
                    Columns.decode(cursor, 15, adapter.keyAdapter),
                    Columns.decode(cursor, 16, adapter.referenceAdapter),
                    cursor.getString(17)?.let { adapter.firstTimestampAdapter.decode(it) as Instant? },
                    cursor.getString(18)?.let { adapter.secondTimestampAdapter.decode(it) as Instant? }
                )
            }
            16 -> {
                // Reads four columns: a key decoded by keyAdapter and three nullable doubles.
                // Nothing here uses `!!`, so a NULL in any column reaches the mapper as null.
                val mapper = capturedA as (Any?, Double?, Double?, Double?) -> Any?
                return mapper(
                    Columns.decode(cursor, 0, ((capturedB as StoreQueries).storeAdapter as StoreAdapter).keyAdapter),
                    cursor.getDouble(1),
                    cursor.getDouble(2),
                    cursor.getDouble(3)
                )
            }
            else -> {
                // Reached only for index 17. Nine columns are read: the decoded key in column 0,
                // then four required values in columns 1 to 4 that throw on NULL, then four
                // nullable doubles in columns 5 to 8.
                val mapper = capturedA as (Any?, Double, Double, Double, Long, Double?, Double?, Double?, Double?) -> Any?
                val key = Columns.decode(cursor, 0, ((capturedB as StoreQueries).storeAdapter as StoreAdapter).keyAdapter)
                val first = cursor.getDouble(1)!!
                val second = cursor.getDouble(2)!!
                val third = cursor.getDouble(3)!!
                // Column 4 is read as a Long rather than a Double, which matches the Long
                // parameter in the mapper's signature.
                val count = cursor.getLong(4)!!
                return mapper(
                    key,
                    first,
                    second,
                    third,
                    count,
                    cursor.getDouble(5),
                    cursor.getDouble(6),
                    cursor.getDouble(7),
                    cursor.getDouble(8)
                )
            }
        }
    }

    /** Binds the query arguments for the statement-binding cases. */
    fun bind(statement: BindingSink) {
        // invoke sends indexes 0 to 5, 7 to 14 and 18 here, so the else branch handles only 18.
        // Each placeholder index is bound on its own, so a value used at several indexes is bound
        // once per index, in the order the statement expects.
        when (caseIndex) {
            // Cases 0 and 1 both encode the query's categoryId into index 0. They differ only in
            // the adapter: case 0 uses productAdapter.idAdapter and case 1 uses
            // categoryAdapter.idAdapter.
            0 -> statement.bindString(
                0,
                (capturedA as ProductQueries).productAdapter.idAdapter.encode((capturedB as ProductQuery).categoryId) as String?
            )
            1 -> statement.bindString(
                0,
                (capturedA as ProductQueries).categoryAdapter.idAdapter.encode((capturedB as ProductQuery).categoryId) as String?
            )
            2 -> {
                // The search text fills indexes 0, 2 and 3, the limit fills index 1, and the
                // encoded category fills indexes 4 and 5.
                val query = capturedB as ProductsTipsQuery
                val categoryId = query.categoryId
                // The adapter is called only with a non-null category. A null category is bound as
                // null at both of its indexes.
                val encodedCategory = if (categoryId != null) {
                    ((capturedA as ProductQueries).tipAdapter.categoryIdAdapter as ValueAdapter).encode(categoryId) as String?
                } else {
                    null
                }
                val searchText = query.searchText
                statement.bindString(0, searchText)
                // The limit is bound as a Long between the first and second uses of the search
                // text.
                statement.bindLong(1, query.limit)
                statement.bindString(2, searchText)
                statement.bindString(3, searchText)
                statement.bindString(4, encodedCategory)
                statement.bindString(5, encodedCategory)
            }
            3 -> {
                // Binds the same layout as case 2, except that index 1 takes the timestamp instead
                // of a limit, and sortBy is then bound at indexes 6 through 11.
                val query = capturedB as SortedProductsQuery
                val categoryId = query.categoryId
                val encodedCategory = if (categoryId != null) {
                    ((capturedA as ProductQueries).tipAdapter.categoryIdAdapter as ValueAdapter).encode(categoryId) as String?
                } else {
                    null
                }
                val searchText = query.searchText
                statement.bindString(0, searchText)
                statement.bindLong(1, query.timestamp)
                statement.bindString(2, searchText)
                statement.bindString(3, searchText)
                statement.bindString(4, encodedCategory)
                statement.bindString(5, encodedCategory)
                // The same sortBy string is bound at six indexes in a row, 6 to 11.
                val sortBy = query.sortBy
                statement.bindString(6, sortBy)
                statement.bindString(7, sortBy)
                statement.bindString(8, sortBy)
                statement.bindString(9, sortBy)
                statement.bindString(10, sortBy)
                statement.bindString(11, sortBy)
            }
            4, 5 -> {
                // Cases 4 and 5 share this binding: lookupValue goes to index 0 and the encoded
                // productId to indexes 1 and 2. A null productId is bound as null at both of those
                // indexes without calling the adapter.
                val query = capturedB as ProductUniquenessQuery
                val productId = query.productId
                val encodedProduct = if (productId != null) {
                    (capturedA as ProductQueries).productAdapter.idAdapter.encode(productId) as String?
                } else {
                    null
                }
                statement.bindString(0, query.lookupValue)
                statement.bindString(1, encodedProduct)
                statement.bindString(2, encodedProduct)
            }
            7, 8, 12, 13, 14 -> {
                // These cases reverse the roles used in the product cases: the ReportQuery sits in
                // capturedA and the StoreQueries in capturedB. The client id is narrowed to Int
                // for the adapter, and the adapter's result is widened back to Long for bindLong.
                // For example, clientId 42 is encoded through toInt() as 42 and the result is
                // bound as 42L.
                val query = capturedA as ReportQuery
                val clientId: Number? = query.clientId
                val encodedClient = if (clientId != null) {
                    (((capturedB as StoreQueries).storeAdapter as StoreAdapter).clientIdAdapter.encode(clientId.toInt()) as Number).toLong()
                } else {
                    null
                }
                // The start and end dates are bound as strings at indexes 0 and 1, and the encoded
                // client id at indexes 2 and 3.
                statement.bindString(0, query.startDate)
                statement.bindString(1, query.endDate)
                statement.bindLong(2, encodedClient)
                statement.bindLong(3, encodedClient)
            }
            9, 10 -> {
                // The customer id is encoded through customerIdAdapter(), which is called as a
                // function and not read as a property. The result goes to indexes 0 and 1,
                // followed by the name filter at index 2 and the city filter at index 3.
                val query = capturedA as CustomerOrdersQuery
                val customerId = query.customerId
                val encodedCustomer = if (customerId != null) {
                    ((capturedB as StoreQueries).storeAdapter as StoreAdapter).customerIdAdapter().encode(customerId) as String?
                } else {
                    null
                }
                statement.bindString(0, encodedCustomer)
                statement.bindString(1, encodedCustomer)
                statement.bindString(2, query.filterName)
                statement.bindString(3, query.filterCity)
            }
            // Case 11 and the else branch (index 18) both encode the SqlQuery argument as a UUID
            // through the store id adapter into index 0. They differ only in the type that
            // capturedA is cast to: StoreQueries here, StoreLookupQueries below.
            11 -> statement.bindString(
                0,
                ((capturedA as StoreQueries).storeAdapter as StoreAdapter).idAdapter
                    .encode((capturedB as SqlQuery).argument as UUID?) as String?
            )
            else -> statement.bindString(
                0,
                ((capturedA as StoreLookupQueries).storeAdapter as StoreAdapter).idAdapter
                    .encode((capturedB as SqlQuery).argument as UUID?) as String?
            )
        }
    }

    /**
     * Single entry point for the Function1 contract. The binding cases return Unit, the row cases
     * return whatever the mapper returns, and cases 20 and 24 to 28 are handled inline. Any index
     * not listed, including negative ones, falls to the type-argument branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 18 -> {
                // If p1 is not a BindingSink, this cast throws ClassCastException before anything
                // is bound.
                bind(p1 as BindingSink)
                return Unit
            }
            6, 15, 16, 17 -> return mapRow(p1 as Cursor2)
            19, 21, 22, 23 -> {
                // Casting to Throwable? makes overload resolution choose invoke(Throwable?), so
                // this does not recurse into invoke(Any?). p1 may be null, and the handler then
                // sees a normal completion.
                invoke(p1 as Throwable?)
                return Unit
            }
            20 -> {
                // Appends the captured UrlPart first and then the captured body's headers, so they
                // end up in the builder in that order.
                val builder = p1 as UrlBuilder
                builder.appendAll(capturedA as UrlPart)
                builder.appendAll((capturedB as OutgoingBody).headers())
                return Unit
            }
            24 -> {
                // If the name equals the captured property's name, the result is a one-element
                // list holding that property. Otherwise the result is the supertype functions
                // followed by the declared functions. The declared functions are looked up first
                // but come last in the list.
                val accessorName = p1 as ParamType
                val property = capturedA as ParamBuilder
                return if (property.name == accessorName) {
                    listOf(property)
                } else {
                    val memberScope = capturedB as Context
                    val declared = memberScope.findDeclaredFunctions(accessorName)
                    memberScope.findSupertypeFunctions(accessorName) + declared
                }
            }
            25 -> {
                // Resolves a name inside the member scope in three exclusive steps. If the name is
                // a listed nested class name, the class finder is asked. Else, if it is a listed
                // generated name, the synthetic generator is asked. Else, it is looked up as a
                // field. Only the first step whose name check matches runs, and null is returned
                // when that step finds nothing.
                val name = p1 as ParamType
                val memberScope = capturedA as Context
                val contains = (memberScope.nestedClassNames.invoke() as Set<*>).contains(name)
                val owner = memberScope.owner
                var result: Any? = null
                if (contains) {
                    val resolver = capturedB as ResolverContext
                    val finder = (resolver.components as Module).classFinder
                    // `!!` throws if the owner has no class id. The nested id is built by adding
                    // the requested name to the owner's id.
                    val ownerId = ClassIds.classIdOf(owner)!!
                    val nestedId = ownerId.nested(name)
                    val javaClassModel = memberScope.javaClassModel
                    // When the finder returns null, the result stays null; the generated-name and
                    // field steps are not tried.
                    val found = finder.findClass(FindClassRequest(nestedId, javaClassModel, 2))
                    if (found != null) {
                        result = Entry2(resolver, owner, found, null)
                    }
                } else if ((memberScope.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    val resolver = capturedB as ResolverContext
                    // buildSet gathers everything the generator adds for this name, and a set
                    // keeps only one copy of equal models.
                    val generated = buildSet<ClassModel> {
                        ((resolver.components as Module).syntheticGenerator as SyntheticClassGenerator)
                            .generateClasses(resolver, owner, name, this)
                    }
                    val size = generated.size
                    // Zero generated classes gives null, exactly one is returned, and two or more
                    // throw IllegalStateException listing them.
                    if (size != 0) {
                        if (size != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        result = generated.single()
                    }
                } else {
                    // Reached only when the name is in neither the nested-class set nor the
                    // generated set. A name with no matching field returns null.
                    val field = (memberScope.fieldsByName.invoke() as Map<*, *>)[name] as ReflectedJavaField?
                    if (field != null) {
                        val resolver = capturedB as ResolverContext
                        val storage = resolver.storage()
                        // The computation is wrapped in a LazyValue over the resolver's storage.
                        // The cast to LockingStorage throws if the storage is of another type.
                        val computation = ScopeComputation(memberScope, 2)
                        val lazyValue = LazyValue(storage as LockingStorage, computation)
                        result = Helper.create(
                            resolver.storage(),
                            memberScope.owner,
                            name,
                            lazyValue,
                            ReflectSupport.annotationsOf(resolver, field),
                            ((resolver.components as Module).sourceFactory as SourceFactory).sourceOf(field)
                        )
                    }
                }
                return result
            }
            26 -> {
                // Resolves a class in the config's package fragment by name. A binary class is
                // taken either by loading the Java model's fully qualified name through the
                // finder's class loader, or by looking up the package-and-name key at the default
                // metadata version. A binary class that is nested or local gives null.
                val request = p1 as Request
                val config = capturedA as Config
                val packageName = config.fragment.fqName
                val classKey = Key(packageName, request.name)
                val resolver = capturedB as ResolverContext
                val ownContext = config.context
                var javaClassModel: JavaClassModel? = request.javaClassModel
                val binaryFinder = (resolver.components as Module).binaryFinder
                // Configuration of the owner's deserializer; the default metadata version is used below.
                (ownContext.components as Module).deserializer.components().configuration
                // When the request already carries a Java class model, its name is loaded
                // directly, and the key lookup is not used. If the class fails to load, or no
                // binary class can be made from it, the lookup is null.
                val lookup: ClassLookup? = if (javaClassModel != null) {
                    val finder = binaryFinder as ReflectBinaryFinder
                    val className = (javaClassModel as ReflectedJavaClass).fqName().asString()
                    val loaded = ReflectSupport.loadClass(finder.classLoader, className)
                    if (loaded != null) {
                        val binaryClass = BinaryClassFactory.create(loaded)
                        if (binaryClass != null) ClassLookup(binaryClass) else null
                    } else {
                        null
                    }
                } else {
                    (binaryFinder as ReflectBinaryFinder).find(classKey, Version.DEFAULT)
                }
                val binaryClass = lookup?.binaryClass
                val binaryId = if (binaryClass != null) (binaryClass as ReflectBinaryClass).classId() else null
                var result: Any? = null
                // `&&` binds tighter than `||`: the block runs when there is no binary id, or when
                // the id is neither nested nor local.
                if (binaryId == null || !binaryId.isNested() && !binaryId.isLocal) {
                    // The outcome starts as Lookup and stays that way when there is no binary
                    // class, or when class data or its descriptor comes back null, so the
                    // Java-model fallback then applies.
                    var outcome: Result = Lookup
                    if (binaryClass != null) {
                        val reflectClass = binaryClass as ReflectBinaryClass
                        if (reflectClass.header.kind == HeaderKind.CLASS) {
                            val deserializer = (ownContext.components as Module).deserializer
                            val data = deserializer.readClassData(binaryClass)
                            val descriptor = if (data == null) {
                                null
                            } else {
                                val parts = deserializer.components()
                                val classId = reflectClass.classId()
                                parts.classes.deserialize(classId, data)
                            }
                            if (descriptor != null) {
                                outcome = Found(descriptor)
                            }
                        } else {
                            // A binary class whose header kind is not CLASS is skipped outright.
                            // The result is null, and the Java class finder is never consulted.
                            outcome = Skip
                        }
                    }
                    result = when (outcome) {
                        is Found -> outcome.descriptor
                        is Skip -> null
                        is Lookup -> {
                            // The class finder is asked by key only when the request supplied no
                            // Java class model.
                            if (javaClassModel == null) {
                                javaClassModel = (resolver.components as Module).classFinder
                                    .findClass(FindClassRequest(classKey, null, 4))
                            }
                            val className = if (javaClassModel != null) (javaClassModel as ReflectedJavaClass).fqName() else null
                            // A root name has no parent, so it yields null. Otherwise an Entry2 is
                            // made only when the parent equals the fragment's name: a model named
                            // p.q.C in fragment p.q resolves, while the same model in fragment p
                            // gives null.
                            if (className != null && !className.isRoot()) {
                                val parentName = className.parent()
                                val fragment = config.fragment
                                if (parentName == fragment.fqName) Entry2(resolver, fragment, javaClassModel, null) else null
                            } else {
                                null
                            }
                        }
                    }
                }
                return result
            }
            27 -> {
                // The table's overrides take priority when the table, its overrides and the entry
                // at this index are all non-null. Otherwise the captured array is used with a
                // bounds check: with three items, index 2 returns items[2], while index 3 or -1
                // returns Item.DEFAULT.
                val index = (p1 as Number).toInt()
                val table = capturedA as Table?
                if (table != null) {
                    val overrides = table.overrides
                    if (overrides != null) {
                        val item = overrides[index]
                        if (item != null) {
                            return item
                        }
                    }
                }
                val items = capturedB as Array<Item>
                if (index >= 0 && index <= items.size - 1) {
                    return items[index]
                }
                return Item.DEFAULT
            }
            28 -> {
                // Returns whether an annotation applies. resolve() is called on a Flag first, and
                // its result is not used. A Flagged annotation returns true when it is forced or
                // when applicability is TYPE_PARAMETER_BOUNDS. Otherwise the hint's type must be a
                // marked type and the annotation must carry a target annotation; with no type, or
                // an unmarked one, the result is false.
                val ctx = capturedA as Ctx
                val type = (capturedB as Hint).type
                val annotation = p1 as Marker
                if (annotation is Flag) {
                    annotation.resolve()
                }
                if (annotation is Flagged) {
                    if (annotation.forced || ctx.applicability == ApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null && Builtins.isMarkedType(type as AnnotatedType)) {
                    val resolver = ctx.qualifierResolver()
                    val target = resolver.findAnnotation(annotation, KnownAnnotations.TARGET)
                    // Applies only when the target annotation lists "TYPE".
                    return target != null && resolver.argumentNames(target, false).any { it == "TYPE" }
                }
                return false
            }
            else -> {
                // Builds one Hint per type argument of the hint's type. When skipSpecialTypes is
                // set, a flexible type with a raw form returns null at once.
                val hint = p1 as Hint
                val ctx = capturedA as Ctx
                val type = hint.type
                if (ctx.skipSpecialTypes) {
                    var raw: RawTypeRef? = null
                    if (type != null) {
                        val system = capturedB as TypeSystem
                        val flexible = system.flexibleOf(type)
                        if (flexible != null) {
                            raw = system.rawOf(flexible)
                        }
                    }
                    if (raw != null) {
                        return null
                    }
                }
                // The result is also null when the type, its constructor or the constructor's
                // parameters are missing.
                if (type != null) {
                    val system = capturedB as TypeSystem
                    val constructor = system.constructorOf(type)
                    if (constructor != null) {
                        val parameters = system.parametersOf(constructor)
                        if (parameters != null) {
                            // zip pairs parameters with arguments and stops at the shorter list:
                            // two parameters and three arguments give two hints. A star projection
                            // gets a null type and the hint's defaults unchanged. Any other
                            // argument gets its own type, with the defaults merged with that
                            // type's annotations.
                            return parameters.zip(system.argumentsOf(type)) { parameter, argument ->
                                val defaults = hint.defaultQualifiers
                                if (system.isStarProjection(argument)) {
                                    Hint(null, defaults, parameter)
                                } else {
                                    val argumentType = system.typeOf(argument)
                                    Hint(
                                        argumentType,
                                        ctx.qualifierResolver().mergedQualifiers(defaults, argumentType.annotations),
                                        parameter
                                    )
                                }
                            }
                        }
                    }
                }
                return null
            }
        }
    }

    /** Completion handler for the cases that react to a finished job. */
    fun invoke(e: Throwable?) {
        // invoke(Any?) reaches this overload for indexes 19, 21, 22 and 23, so the else branch
        // handles 23. A null argument means the job finished without an error.
        when (caseIndex) {
            // Only a failure emits ERROR to the client state; a normal completion emits nothing.
            19 -> if (e != null) {
                (capturedA as ApiClient).state.emit(ErrorType.ERROR)
            }
            // Runs whether or not there was an error. The text collected so far is trimmed of
            // leading and trailing whitespace, given one newline, appended to the logger's buffer
            // and then flushed.
            21 -> {
                val logger = capturedA as Logger
                val requestLog = (capturedB as StringBuilder).toString()
                logger.buffer.append(requestLog.trim()).append('\n')
                logger.flush()
            }
            // Passes the same throwable to both captured objects, capturedA first. Nothing happens
            // on a normal completion, and the else branch for 23 follows the same rule.
            22 -> if (e != null) {
                ((capturedA as t_2) as o_2).j(e)
                ((capturedB as t_2) as o_2).j(e)
            }
            else -> if (e != null) {
                ((capturedA as p_2) as o_2).h(e)
                ((capturedB as p_2) as o_2).h(e)
            }
        }
    }
}
