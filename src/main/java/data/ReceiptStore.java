package data;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.mivomex.colibri.prize.PrizeList;
import com.mivomex.colibri.receipt.Ticket;
import com.mivomex.colibri.receipt.TicketDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.PeriodSummary;
import model.PrizeRecord;

/**
 * The stored receipts. Writes run in order on one worker thread; each receipt is checked against
 * the stored winning numbers as it comes in, and all of them again after an update.
 */
public class ReceiptStore {

    private static ReceiptStore instance;

    private final Application application;
    private final TicketDao dao;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public static synchronized ReceiptStore getInstance(final Application application) {
        if (instance == null) {
            instance = new ReceiptStore(application);
        }
        return instance;
    }

    private ReceiptStore(final Application application) {
        this.application = application;
        this.dao = TicketDatabase.getInstance(application).ticketDao();
    }

    /** The receipts, newest period first. */
    public LiveData<List<PrizeRecord>> getReceipts() {
        return Transformations.map(dao.observeAll(), ReceiptStore::toRecords);
    }

    public LiveData<Integer> getCount() {
        return dao.observeCount();
    }

    /** Reads the receipts on the calling thread, which must not be the main thread. */
    public List<PrizeRecord> list() {
        return toRecords(dao.getAll());
    }

    /**
     * Checks the receipt against the stored winning numbers and stores it; one that is stored
     * already is left as it is. Runs on the calling thread, which must not be the main thread.
     *
     * @return true when the receipt was new
     */
    public boolean add(final PrizeRecord record) {
        record.setType(check(PeriodSummary.load(application), record, Calendar.getInstance()));
        final Ticket ticket = new Ticket();
        ticket.uniqueId = record.getUniqueId();
        ticket.number = record.getNumber();
        ticket.period = record.getPeriod();
        ticket.scanner = record.getScanner();
        ticket.timeStamp = record.getTimeStamp();
        ticket.prize = record.getType();
        return dao.insert(ticket) != -1;
    }

    /** Stores the receipt on the worker thread. */
    public void addLater(final PrizeRecord record) {
        writer.execute(() -> add(record));
    }

    /**
     * Checks every stored receipt again, for instance after the winning numbers were updated.
     * Runs on the calling thread, which must not be the main thread.
     *
     * @return the stored receipts with their new prize types
     */
    public List<PrizeRecord> checkAll() {
        final PeriodSummary summary = PeriodSummary.load(application);
        final Calendar now = Calendar.getInstance();
        final List<PrizeRecord> records = list();
        for (PrizeRecord record : records) {
            final int type = check(summary, record, now);
            if (type != record.getType()) {
                record.setType(type);
                dao.setPrize(record.getUniqueId(), type);
            }
        }
        return records;
    }

    public void deleteNonWinning() {
        writer.execute(dao::deleteNonWinning);
    }

    public void deleteAll() {
        writer.execute(dao::deleteAll);
    }

    /** Deletes the receipts of every period whose redemption time is over. */
    public void deleteExpired() {
        writer.execute(() -> {
            final Calendar now = Calendar.getInstance();
            final Set<String> periods = new HashSet<>();
            for (Ticket ticket : dao.getAll()) {
                periods.add(ticket.period);
            }
            for (String period : periods) {
                if (isExpired(period, now)) {
                    dao.deletePeriod(period);
                }
            }
        });
    }

    /**
     * The prize type of a receipt: its prize when its period's winning numbers are stored,
     * EXPIRED once the redemption time is over, else NOT_DRAWN.
     */
    public static int check(final PeriodSummary summary, final PrizeRecord record, final Calendar now) {
        if (isExpired(record.getPeriod(), now)) {
            return PrizeRecord.EXPIRED;
        }
        final PrizeList prizeList = summary.find(record.getPeriod());
        return prizeList == null ? PrizeRecord.NOT_DRAWN : prizeList.check(record.getNumber());
    }

    /**
     * A period's prizes are redeemed from the 6th day of the second month after its last month
     * to the 5th day of the fifth (1130102: 2024/04/06 to 2024/07/05).
     */
    public static boolean isExpired(final String period, final Calendar now) {
        final Calendar end = Calendar.getInstance();
        end.clear();
        end.set(Integer.parseInt(period.substring(0, 3)) + 1911,
                Integer.parseInt(period.substring(5, 7)) - 1 + 5, 6);
        return !now.before(end);
    }

    private static List<PrizeRecord> toRecords(final List<Ticket> tickets) {
        final List<PrizeRecord> records = new ArrayList<>(tickets.size());
        for (Ticket ticket : tickets) {
            records.add(new PrizeRecord(ticket.number, ticket.period, ticket.scanner,
                    ticket.timeStamp, ticket.prize));
        }
        return records;
    }
}
