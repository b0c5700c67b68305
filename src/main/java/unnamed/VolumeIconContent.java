/*
 * Callable content whose kind, fixed by the chosen constructor, selects what invoke does: kind 0
 * draws a volume-up drawable when enabled and a volume-off drawable otherwise, passing field q of
 * the value read through gv2.a; kind 1 passes enabled to ax4.a with cn7.k(49). Both branches
 * return x45.a.
 */
package unnamed;

import com.mivomex.colibri.R;

public final class VolumeIconContent implements it1 {
    public final byte kind;
    public final boolean enabled;

    public VolumeIconContent(int variant, boolean enabled) {
        this.kind = 1;
        this.enabled = enabled;
    }

    public VolumeIconContent(boolean enabled) {
        this.kind = 0;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        x45 unit = x45.a;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0 -> {
                nu1 composer = (nu1) composerArg;
                int changed = (Integer) changedArg;
                // Kind 0 draws only when composer.O accepts the low two bits of changed; otherwise
                // it calls R.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    int iconRes = enabled ? R.drawable.ic_baseline_volume_up_24 : R.drawable.ic_baseline_volume_off_24;
                    o12.a(db7.b(iconRes, composer, 0), null, null, ((dv2) composer.j(gv2.a)).a.q, composer, 56, 4);
                } else {
                    composer.R();
                }
                return unit;
            }
            default -> {
                nu1 composer = (nu1) composerArg;
                ((Integer) changedArg).getClass();
                ax4.a(enabled, composer, cn7.k(49));
                return unit;
            }
        }
    }
}
