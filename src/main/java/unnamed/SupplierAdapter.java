/*
 * Callback that produces a result from a source provider, chosen by kind.
 */
package unnamed;

public final class SupplierAdapter implements Callback2 {
    public final byte kind;
    public final SourceProvider source;

    public SupplierAdapter(SourceProvider sourceProvider, byte b) {
        this.kind = b;
        this.source = sourceProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 wraps the stored value as a success. Other kinds call the supplier on
                // each invoke and return its result as is.
                return Results.success(this.source.value);
            default:
                return (ResultValue) this.source.supplier.get();
        }
    }
}
