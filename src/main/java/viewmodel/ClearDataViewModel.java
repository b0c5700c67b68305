package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import data.ReceiptStore;

/** The three deletes of the clear data dialog, run by the receipt store on its worker thread. */
public class ClearDataViewModel extends AndroidViewModel {

    private final ReceiptStore store;

    public ClearDataViewModel(@NonNull final Application application) {
        super(application);
        store = ReceiptStore.getInstance(application);
    }

    /** Deletes the drawn receipts that won nothing. */
    public void deleteNonWinning() {
        store.deleteNonWinning();
    }

    /** Deletes the receipts of the periods whose redemption time is over. */
    public void deleteExpired() {
        store.deleteExpired();
    }

    public void deleteAll() {
        store.deleteAll();
    }
}
