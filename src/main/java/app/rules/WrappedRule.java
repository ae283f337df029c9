/*
 * Wraps a RuleTarget, stored once at construction, as a RuleNode.
 */
package app.rules;

public final class WrappedRule extends RuleNode {
    public final RuleTarget base;

    public WrappedRule(RuleTarget base) {
        this.base = base;
    }
}
