package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates (the data-binding compiler generates it into
 * the
 * app). It hands each layout on to this module's mapper, gb.cydatra.DataBinderMapperImpl, which in
 * turn
 * lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new gb.cydatra.DataBinderMapperImpl());
  }
}
