package androidx.databinding;

/** The app's mapper, loaded by DataBindingUtil: the modules' mappers, found by name when first needed. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.telredor.uoro.module_main");
    addMapper("com.telredor.uoro.module_home");
    addMapper("com.telredor.uoro.module_user");
    addMapper("com.telredor.uoro.module_garden");
    addMapper("com.telredor.uoro.module_login");
    addMapper("com.telredor.uoro.module_equipment");
  }
}
