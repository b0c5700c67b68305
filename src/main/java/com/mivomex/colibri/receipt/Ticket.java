/*
 * Room maps this class to its table: uniqueId is the non-null primary key, so at most one row
 * exists for each value.
 */
package com.mivomex.colibri.receipt;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A stored receipt: one row of the table Ticket (schema version 2). */
@Entity
public class Ticket {
    @PrimaryKey
    @NonNull
    public String uniqueId = "";
    /**
     * Fields with ColumnInfo use snake_case column names; the others keep their field names as
     * columns.
     */
    @ColumnInfo(name = "shop_tag")
    public String shopTag;
    public String number;
    public int scanner;
    public String period;
    @ColumnInfo(name = "time_stamp")
    public String timeStamp;
    @ColumnInfo(name = "scan_raw_data")
    public String scanRawData;
    @ColumnInfo(name = "image_data")
    public byte[] imageData;
    public int prize;
    @ColumnInfo(name = "period_state")
    public int periodState;
    public int flag;
}
