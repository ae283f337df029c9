package barcode.scan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * The one scan bus of the app: the scanner hands each result in, the screens that opened the
 * scanner collect them. A result reaches those collecting when it is handed in; none is replayed.
 */
public final class ScanSession implements ScanListener, ScanEvents {
    private final MutableSharedFlow<ScanResult> results = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    private Object opener;

    public ScanSession() {
    }

    @Override
    public Object onResult(ScanResult result, Continuation<? super Unit> continuation) {
        return results.emit(result, continuation);
    }

    @Override
    public Flow<ScanResult> rateProvider() {
        return results;
    }

    @Override
    public Object getOpener() {
        return opener;
    }

    @Override
    public void setOpener(Object opener) {
        this.opener = opener;
    }
}
