/*
 * Merged data-binding mapper that adds a mapper named by the app package when constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.bravitia.merchant");
    }
}
