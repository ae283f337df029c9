package app.category.sync;

import kotlinx.serialization.KSerializer;

public final class CategoryWithProductCategoriesToUpdateCompanion {
  /**
   * Returns the single instance built in that serializer's static initializer.
   */
  public final KSerializer serializer() {
    return CategoryWithProductCategoriesToUpdateSerializer.instance;
  }
}
