package api.model;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PaginationResponse<Data> {
    public static final PaginationResponseCompanion Companion;
    /**
     * Must keep the same name, field names and order as ResponseSerializer's kind 1 descriptor.
     * Missing fields are reported against this copy.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final Object data;
    public final int currentPage;
    public final int lastPage;

    static {
        Companion = new PaginationResponseCompanion();
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.core.remote.model.PaginationResponse", null, 3);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.addElement("current_page", false);
        pluginGeneratedSerialDescriptor.addElement("last_page", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * All three bits (1 data, 2 current_page, 4 last_page) are required, so the 0 page defaults of
     * a partial decode never reach an instance. For example, mask 5 lacks current_page and fails.
     */
    public PaginationResponse(final int seenFields, final Object data, final int currentPage, final int lastPage) {
        if (0x7 != (seenFields & 0x7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 7, PaginationResponse.descriptor);
            throw null;
        }
        this.data = data;
        this.currentPage = currentPage;
        this.lastPage = lastPage;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The type argument is erased, so equal data and page numbers compare equal whatever Data
        // is.
        if (!(o instanceof PaginationResponse)) {
            return false;
        }
        final PaginationResponse paginationResponse = (PaginationResponse)o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, paginationResponse.data)) {
            return false;
        }
        if (this.currentPage != paginationResponse.currentPage) {
            return false;
        }
        if (this.lastPage != paginationResponse.lastPage) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if (this.data == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.data.hashCode();
        }
        // Hashes the same three fields that equals compares, with null data counting as 0.
        return Integer.hashCode(this.lastPage) + (Integer.hashCode(this.currentPage) + hashCode * 31) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("PaginationResponse(data=").append(this.data).append(", currentPage=").append(this.currentPage).append(", lastPage=");
        append.append(this.lastPage);
        append.append(")");
        return append.toString();
    }
}
