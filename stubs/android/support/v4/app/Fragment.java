/*
 * onCreate, onActivityCreated and onDetach route through a, d and c, so subclass overrides of
 * those run there.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Stand-in for the shrunk support library's Fragment, which no registry serves: it keeps the
 * one-letter names that the app calls and hands each on to android.app.Fragment.
 */
public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    @Override
    public void onDetach() {
        c();
    }

    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void d(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void c() {
        super.onDetach();
    }

    public final Bundle h() {
        return getArguments();
    }

    public final Activity l() {
        return getActivity();
    }

    public final Resources m() {
        return getResources();
    }

    public final String a(int resId) {
        return getString(resId);
    }
}
