package androidx.databinding;

/**
 * The app's merged binding mapper, which DataBindingUtil loads by this name. It adds the app's
 * mapper and the commons mapper; their dependencies are added through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evnevo.app.DataBinderMapperImpl());
    addMapper(new com.evnevo.android.booster.commons.DataBinderMapperImpl());
  }
}
