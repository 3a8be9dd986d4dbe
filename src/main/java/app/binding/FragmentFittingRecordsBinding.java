/*
 * Declares the view fields of the fitting-records layout, namely a LinearLayout, the included
 * toolbar binding and a RecyclerView, together with the static inflate and bind entry points. Each
 * inflate overload that takes no component fills in DataBindingUtil's default component and ends
 * in ViewDataBinding.inflateInternal with R.layout.fragment_fitting_records, which builds the
 * concrete binding. bind attaches a binding to a view already inflated from that layout. The
 * fields are final and are set once, by the constructor the concrete binding calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wu.zx.R;

public abstract class FragmentFittingRecordsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final IncludeToolbarBinding toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount tells the base class how many observed fields it tracks; the concrete
     * binding passes 1, for the toolbar.
     */
    public FragmentFittingRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout rootLayout, IncludeToolbarBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The concrete binding passes here the view mapped at slot 3, which carries the id
        // empty_data, and not the layout's root view.
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentFittingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFittingRecordsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFittingRecordsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is
        // returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fitting_records, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static FragmentFittingRecordsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // With no parent and no attach, the inflated root gets no layout parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fitting_records, null, false,
                component);
    }

    public static FragmentFittingRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFittingRecordsBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The cast depends on the view having been inflated from fragment_fitting_records, so that
        // the binding found or created for it is of this type.
        return (FragmentFittingRecordsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_fitting_records);
    }
}
