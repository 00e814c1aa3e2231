// Stand-in for the app's generated androidx.databinding.DataBinderMapperImpl (the data-binding
// runtime is not served): hands on to the app module's mapper, whose dependencies are the other
// modules' mappers. The module mappers are named as well, so that a module's bindings are found while
// the app module is not yet in the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.priratec.core.comm.DataBinderMapperImpl");
        addMapper("com.priratec.common.DataBinderMapperImpl");
        addMapper("com.priratec.comm.login.DataBinderMapperImpl");
        addMapper("com.priratec.comm.chat.DataBinderMapperImpl");
        addMapper("com.priratec.contact.DataBinderMapperImpl");
        addMapper("com.priratec.lead.DataBinderMapperImpl");
        addMapper("com.priratec.listing.DataBinderMapperImpl");
        addMapper("com.priratec.opportunities.DataBinderMapperImpl");
        addMapper("com.priratec.properties.DataBinderMapperImpl");
        addMapper("com.priratec.todo.DataBinderMapperImpl");
    }
}
