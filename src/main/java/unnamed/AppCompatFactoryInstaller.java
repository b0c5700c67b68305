/*
 * Installs the activity's delegate, cast to hn, as its LayoutInflater's Factory2 when the fc3
 * callback fires, then calls d("androidx:appcompat") on the activity's dj3 and delegate.e().
 */
package unnamed;

import android.view.LayoutInflater;

import com.mivomex.colibri.activity.MainActivity;

public final class AppCompatFactoryInstaller implements fc3 {

    public final MainActivity activity;

    public AppCompatFactoryInstaller(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // unnamed.fc3
    public final void a(zo0 lifecycleOwner) {
        MainActivity activity = this.activity;
        xm delegate = activity.m();
        final hn appCompatDelegateImpl = (hn) delegate;
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(appCompatDelegateImpl.k);
        // An inflater accepts a factory only once, so setFactory2 is attempted only while no
        // factory is set. Otherwise the existing factory is kept.
        if (layoutInflaterFrom.getFactory() == null) {
            layoutInflaterFrom.setFactory2(appCompatDelegateImpl);
        } else {
            layoutInflaterFrom.getFactory2();
        }
        ((dj3) activity.d.c).d("androidx:appcompat");
        delegate.e();
    }
}
