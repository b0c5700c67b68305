package unnamed;

import java.util.concurrent.CancellationException;

public interface ReceiveChannel extends ChannelBase {

    ReceiveChannelCompanion Companion = ReceiveChannelCompanion.INSTANCE;

    void cancel(CancellationException cause);

    ChannelIterator iterator();

    Object receive(Continuation continuation);

    Object receiveCatching_JP2dKIU(ContinuationFrame continuation);

    Object tryReceive_PtdJZtk();
}
