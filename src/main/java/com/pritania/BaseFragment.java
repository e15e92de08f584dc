/*
 * Base for fragments that inflate a layout chosen by the subclass, bind its views with ButterKnife
 * and then let the subclass fill them; the binding is kept so it can be released when the view is
 * destroyed.
 */
package com.pritania;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the subclass's layout, binds its views (released with the view), then lets it fill
 * them.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract void initLayout();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initLayout();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so the fragment keeps no views once its view
        // is gone; onCreateView must have run first to set unbinder.
        unbinder.unbind();
    }

    protected void toLinkPageNormal(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
