package viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import data.ReceiptStore;
import model.PrizeRecord;

/**
 * Backup and restore of the stored receipts as a CSV file.
 * <p>
 * The file is UTF-8 text. Its first line is the header {@value #HEADER}; then comes one line per
 * receipt with these five fields, separated by commas: the receipt number (8 digits, or the last
 * 3 digits of a receipt checked by hand), the period (YYYMMMM), the scanner constant
 * (PrizeRecord.SCANNER_*), the time stamp as stored, and the prize type, for example
 * {@code 12345678,1130102,40,1706000000000,0}. A file whose header differs or one of whose lines
 * does not have these fields is not a receipt CSV.
 */
public class BackupAndRestoreViewModel extends AndroidViewModel {

    static final String HEADER = "number,period,scanner,time_stamp,prize";

    private final ReceiptStore store;

    public BackupAndRestoreViewModel(@NonNull final Application application) {
        super(application);
        store = ReceiptStore.getInstance(application);
    }

    public LiveData<Integer> getReceiptCount() {
        return store.getCount();
    }

    /**
     * Reads the receipts of a receipt CSV. Runs on the calling thread.
     *
     * @return the receipts, or null when the file cannot be read or is not a receipt CSV
     */
    public List<PrizeRecord> readReceipts(final Context context, final Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            if (!HEADER.equals(reader.readLine())) {
                return null;
            }
            final List<PrizeRecord> receipts = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                final String[] fields = line.split(",", -1);
                if (fields.length != 5 || !fields[0].matches("\\d{3}|\\d{8}") || !fields[1].matches("\\d{7}")) {
                    return null;
                }
                receipts.add(new PrizeRecord(fields[0], fields[1], Integer.parseInt(fields[2]), fields[3],
                        Integer.parseInt(fields[4])));
            }
            return receipts;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    /**
     * Writes the stored receipts to the file as a receipt CSV. The store is read on a worker
     * thread, which the calling (main) thread waits for.
     *
     * @return whether the file was written
     */
    public boolean exportReceipts(final Context context, final Uri uri) {
        final FutureTask<List<PrizeRecord>> reading = new FutureTask<>(store::list);
        new Thread(reading).start();
        try (OutputStream out = context.getContentResolver().openOutputStream(uri);
             Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8)) {
            writer.write(HEADER + "\n");
            for (PrizeRecord receipt : reading.get()) {
                writer.write(receipt.getNumber() + "," + receipt.getPeriod() + "," + receipt.getScanner() + ","
                        + receipt.getTimeStamp() + "," + receipt.getType() + "\n");
            }
            return true;
        } catch (IOException | ExecutionException | InterruptedException e) {
            return false;
        }
    }

    /** Adds the receipts to the store, which checks each and keeps one that is stored already. */
    public void saveReceipts(final List<PrizeRecord> receipts) {
        for (PrizeRecord receipt : receipts) {
            store.addLater(receipt);
        }
    }
}
