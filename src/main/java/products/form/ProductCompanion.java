package products.form;

public final class ProductCompanion {

    public final k10.b_2 serializer() {
        return ProductSerializer.INSTANCE;
    }

}
