/*
 * Writes each seller in the captured list to the repository's dataSource, with one transaction
 * call and one notifySellers call per seller. A single sync time is used as every seller's update
 * stamp, and it also fills in any missing creation time. Required fields are checked for null
 * before each upsert. The lambda takes only a continuation and never suspends.
 */
package app.repository3;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.orders4.SellerQueries;
import app.orders4.SellerUpsertAction;

import app.sellers.update.Seller;
import app.sellers.update.SellerType;

public final class SellerSyncLoop extends SuspendLambda implements Function1<Object, Object> {
    public final List sellers;
    public final kotlinx.datetime.Instant syncTime;
    public final LocalSyncRepository this$0;

    public SellerSyncLoop(List list, LocalSyncRepository localSyncRepository, kotlinx.datetime.Instant timestamp, Continuation continuation) {
        super(1, continuation);
        this.sellers = list;
        this.this$0 = localSyncRepository;
        this.syncTime = timestamp;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SellerSyncLoop(this.sellers, this.this$0, this.syncTime, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        SellerSyncLoop loop = (SellerSyncLoop) create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is discarded, and invoke always returns Unit, but
        // exceptions still propagate to the caller.
        loop.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        Iterator it = this.sellers.iterator();
        while (it.hasNext()) {
            Seller seller = (Seller) it.next();
            SellerQueries sourceDB = this.this$0.dataSource;
            java.util.UUID sellerId = seller.sellerId;
            String email = seller.email;
            java.util.Set rights = seller.rights;
            boolean isActive = seller.isActive;
            kotlinx.datetime.Instant timestamp = this.syncTime;
            kotlinx.datetime.Instant createdAt = seller.createdAt;
            // A seller without a creation time takes the sync time, so its createdAt equals its
            // updatedAt.
            if (createdAt == null) {
                createdAt = timestamp;
            }
            kotlinx.datetime.Instant deletedAt = seller.deletedAt;
            String phone = seller.phone;
            SellerType sellerType = seller.sellerType;
            java.util.UUID id = sellerId;
            kotlinx.datetime.Instant created = createdAt;

            sourceDB.getClass();
            // A null in any of these five values throws NullPointerException and ends the loop.
            // Sellers earlier in the list are already written and later ones are not. email,
            // rights and deletedAt are not checked.
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(sellerType, "sellerType");
            Intrinsics.checkNotNullParameter(timestamp, "updatedAt");
            Intrinsics.checkNotNullParameter(id, "sellerId");
            Intrinsics.checkNotNullParameter(created, "createdAt");

            SellerUpsertAction args = new SellerUpsertAction(sourceDB, email, phone, sellerType, rights, isActive, timestamp, deletedAt, id, created);
            // transaction is called once per seller rather than once for the whole list, with
            // false as its first argument.
            sourceDB.transaction(false, args);
            // notifySellers runs after every seller, with the same fixed integer each time.
            sourceDB.notifySellers(-1103007983);
        }

        return Unit.INSTANCE;
    }
}
