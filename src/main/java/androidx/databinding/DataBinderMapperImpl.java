package androidx.databinding;

/**
 * The app's merged mapper: DataBindingUtil asks it for every binding. The module mappers are added
 * by class name, as feature-module mappers are, and load on the first lookup that misses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.landetor.classes.DataBinderMapperImpl");
        addMapper("com.landetor.common.DataBinderMapperImpl");
        addMapper("com.landetor.ringtones.DataBinderMapperImpl");
    }
}
