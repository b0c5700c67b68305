/*
 * Forwards lifecycle values to a FragmentDispatcher, with kind choosing which dispatch method a
 * value triggers. Each kind casts the value to the type it expects and does nothing unless
 * owner.isParentAdded() is true.
 */
package unnamed;

import android.content.res.Configuration;

public final class ByteDispatchConsumer implements ValueConsumer {
    public final byte kind;
    public final FragmentDispatcher owner;

    public ByteDispatchConsumer(FragmentDispatcher owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        byte kind = this.kind;
        FragmentDispatcher owner = this.owner;

        switch (kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                if (owner.isParentAdded()) {
                    owner.dispatchConfigurationChanged(false);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                // Only the Integer value 80 leads to dispatchLowMemory; any other level is
                // ignored.
                if (owner.isParentAdded() && num.intValue() == 80) {
                    owner.dispatchLowMemory(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeInfo modeInfo = (MultiWindowModeInfo) obj;
                if (owner.isParentAdded()) {
                    boolean inMultiWindowMode = modeInfo.inMultiWindowMode;
                    owner.dispatchMultiWindowModeChanged(false);
                    return;
                }
                return;
            default:
                PictureInPictureModeInfo pipInfo = (PictureInPictureModeInfo) obj;
                if (owner.isParentAdded()) {
                    boolean inPictureInPictureMode = pipInfo.inPictureInPictureMode;
                    owner.dispatchPictureInPictureModeChanged(false);
                    return;
                }
                return;
        }
    }
}
