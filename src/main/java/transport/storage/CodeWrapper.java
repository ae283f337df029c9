/*
 * Holds one int code, fixed at construction, behind the CodeSource interface.
 */
package transport.storage;

public final class CodeWrapper implements CodeSource {
    public final int code;

    public CodeWrapper(int code) {
        this.code = code;
    }
}
