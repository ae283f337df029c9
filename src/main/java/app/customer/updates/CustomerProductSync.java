/*
 * Runs as a suspending body that matches a list of phone numbers against stored customers. It
 * returns, through ResultBoxing.boxResult, either a map or a failure. It loads customer rows with
 * selectCustomersPhones and pairs each phone of each row with a mapped Customer. It groups those
 * pairs by phone, then builds a map keyed by each requested phone in input order, holding that
 * phone's customers with duplicate ids removed. When customerId is set and that customer's own row
 * shares any phone with the matched customers, the map is replaced by an empty one. Any Throwable
 * along the way becomes a failure value instead of propagating.
 */
package app.customer.updates;

import app.util.ResultBoxing;
import app.orders4.CustomerEntity;
import app.orders4.CustomerQueries;
import app.ui9.CustomerMappersKt;
import customers.Customer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CustomerProductSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SyncRepository repository;
    public final UUID customerId;
    public final List phones;

    public CustomerProductSync(SyncRepository repository, UUID customerId, List phones, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.customerId = customerId;
        this.phones = phones;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each call builds a fresh instance with the same repository, id and phone list and
        // records the scope argument on it, so invoke never reuses this object's state.
        CustomerProductSync customerProductSync = new CustomerProductSync(repository, customerId, phones, continuation);
        customerProductSync.scope = scope;
        return customerProductSync;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Starts the body with Unit as the resume value and returns whatever invokeSuspend
        // returns, here the boxed map or failure.
        return ((CustomerProductSync) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A body resumed with a failed Result rethrows here, before any query runs.
        ResultKt.throwOnFailure(result);
        Object map;
        try {
            CustomerQueries queries = repository.getApi();
            Iterable entities = (Iterable) queries.selectCustomersPhones(customerId).executeAsList();
            ArrayList pairs = new ArrayList<>();
            for (CustomerEntity entity : (Iterable<CustomerEntity>) entities) {
                Iterable entityPhones = (Iterable) entity.phones;
                // Sized to the entity's phone count, or 10 when its phones are not a Collection.
                ArrayList entityPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entityPhones, 10));
                for (String phone : (Iterable<String>) entityPhones) {
                    // toCustomer runs once per phone, so an entity with three phones yields three
                    // pairs and three toCustomer calls.
                    Customer customer = CustomerMappersKt.toCustomer(entity);
                    entityPairs.add(new Pair(phone, customer));
                }
                pairs.addAll(entityPairs);
            }
            // LinkedHashMap keeps phones in first-seen order. Example: entity E1 with phones [A,
            // C] and E2 with [A] give pairs (A,c1), (C,c1), (A,c2), grouped as A→[c1, c2] and
            // C→[c1].
            LinkedHashMap customersByPhone = new LinkedHashMap<>();
            for (Object item : pairs) {
                Pair pair = (Pair) item;
                String phone = (String) pair.getFirst();
                Object customers = customersByPhone.get(phone);
                if (customers == null) {
                    customers = new ArrayList<>();
                    customersByPhone.put(phone, customers);
                }
                ((List) customers).add((Customer) pair.getSecond());
            }
            Iterable requestedPhones = (Iterable) phones;
            int capacity;
            // Capacity comes from mapCapacity of the requested-phone count (10 if the phones are
            // not a Collection), with a floor of 16, so short lists still start at 16.
            LinkedHashMap linkedHashMap = new LinkedHashMap<>((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(requestedPhones, 10))) < 16 ? 16 : capacity);
            // map starts as this per-phone map and is what gets boxed unless the shared-phone
            // check or a failure replaces it.
            map = linkedHashMap;
            // Every requested phone becomes a key; a phone requested twice keeps one key, written
            // twice with equal contents.
            for (Object phone : requestedPhones) {
                List list = (List) customersByPhone.get((String) phone);
                Object distinctCustomers;
                if (list != null) {
                    HashSet seenIds = new HashSet<>();
                    ArrayList uniqueCustomers = new ArrayList<>();
                    distinctCustomers = uniqueCustomers;
                    for (Object customer : list) {
                        // HashSet.add returns false for an id already seen, so only the first
                        // Customer per customerId is kept, in original order.
                        if (seenIds.add(((Customer) customer).customerId)) {
                            uniqueCustomers.add(customer);
                        }
                    }
                } else {
                    // A requested phone with no match maps to an empty list instead of being left
                    // out: requesting [A, B] with the groups above yields A→[c1, c2], B→[].
                    distinctCustomers = CollectionsKt.emptyList();
                }
                linkedHashMap.put(phone, distinctCustomers);
            }
            // With a null customerId the shared-phone check is skipped and the per-phone map is
            // returned.
            if (customerId != null) {
                // A missing row (null) also skips the check.
                CustomerEntity customerEntity = (CustomerEntity) repository.getApi().selectByCustomerId(customerId).executeAsOneOrNull();
                if (customerEntity != null) {
                    Customer tipModel = CustomerMappersKt.toCustomer(customerEntity);
                    // Gathers every phone of every matched customer across all groups, not only
                    // the phones they were matched on or the requested ones. Example: own phones
                    // [C]; c1, matched on A, has phones [A, C]; C is found, so the result is
                    // empty.
                    Iterable groups = (Iterable) customersByPhone.values();
                    ArrayList phoneLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
                    for (List group : (Iterable<List>) groups) {
                        ArrayList groupPhones = new ArrayList<>();
                        for (Customer customer : (Iterable<Customer>) group) {
                            for (Object customerPhone : (Iterable) customer.phones) {
                                groupPhones.add(customerPhone);
                            }
                        }
                        phoneLists.add(groupPhones);
                    }
                    // flatten keeps duplicates, and contains below scans the whole list once per
                    // own phone.
                    List knownPhones = CollectionsKt.flatten(phoneLists);
                    // No matches are returned when any of the customer's own phones is among the matched ones
                    boolean phoneShared = false;
                    for (Object ownPhone : (Iterable) tipModel.phones) {
                        if (knownPhones.contains((String) ownPhone)) {
                            phoneShared = true;
                            break;
                        }
                    }
                    if (phoneShared) {
                        // The empty map drops even the requested-phone keys, so callers get no
                        // entries at all rather than empty lists.
                        map = MapsKt.emptyMap();
                    }
                }
            }
        } catch (Throwable th) {
            // A failure from any query, mapping or cast replaces the map passed to boxResult.
            map = ResultKt.createFailure(th);
        }
        return ResultBoxing.boxResult(map);
    }
}
