/*
 * Room DAO of the Ticket table that ReceiptStore calls: it inserts receipts, updates their prize,
 * reads them in one fixed order either once or as LiveData, and deletes by rule, by period or all.
 */
package data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.mivomex.colibri.receipt.Ticket;

import java.util.List;

@Dao
public interface TicketDao {

    /** Returns -1 when a receipt with the same uniqueId is stored already. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(Ticket ticket);

    /**
     * Changes only the prize column of the row with this uniqueId; nothing changes when no row
     * matches.
     */
    @Query("UPDATE Ticket SET prize = :prize WHERE uniqueId = :uniqueId")
    void setPrize(String uniqueId, int prize);

    @Query("SELECT * FROM Ticket ORDER BY period DESC, time_stamp DESC")
    LiveData<List<Ticket>> observeAll();

    @Query("SELECT * FROM Ticket ORDER BY period DESC, time_stamp DESC")
    List<Ticket> getAll();

    @Query("SELECT COUNT(*) FROM Ticket")
    LiveData<Integer> observeCount();

    /**
     * Keeps rows whose prize is negative or one of the listed values; returns the number of rows
     * deleted.
     */
    @Query("DELETE FROM Ticket WHERE prize >= 0 AND prize NOT IN (1, 2, 3, 4, 5, 6, 7, 10, 11)")
    int deleteNonWinning();

    @Query("DELETE FROM Ticket WHERE period = :period")
    int deletePeriod(String period);

    @Query("DELETE FROM Ticket")
    int deleteAll();
}
