package C5;

import androidx.recyclerview.widget.RecyclerView;

/** The row of the receipt list the user tapped last; a new filter clears it. */
public class ReceiptSelection {

    public int position = RecyclerView.NO_POSITION;

    public void clear() {
        position = RecyclerView.NO_POSITION;
    }
}
