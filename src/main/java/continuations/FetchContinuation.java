/*
 * Holds saved locals between resumptions of AppUtils2.buildSummaryReport and resumes that call
 * when invoked.
 */
package continuations;

import java.util.Collection;

import app.util.AppUtils2;

import tx.c_2;

public final class FetchContinuation extends c_2 {
    public int stateFlags;
    public Object first;
    public Object second;
    public Object third;
    public Collection items;
    public String key;
    public String label;
    public String code;
    public String emoji;
    public Object suspendResult;

    @Override
    public Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // Sets the top bit of stateFlags and keeps the lower bits. buildSummaryReport is then
        // called with two null arguments and this object.
        this.stateFlags |= Integer.MIN_VALUE;
        return AppUtils2.buildSummaryReport(null, null, this);
    }

    protected FetchContinuation() {
        super(null);
    }
}
