/*
 * The constructor's single addMapper call is what links this app's layouts into the merged lookup.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name. It hands each layout id to the app's mapper, which
 * in turn brings in the mapper of the adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.radarpro.DataBinderMapperImpl());
  }
}
