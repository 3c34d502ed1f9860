/*
 * Declares the generic Room write operations shared by entity DAOs: single and batch
 * insert-or-replace, delete and update, each returning row IDs or a count of affected rows.
 */
package com.telredor.uoro.common_base.db;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.Collection;
import java.util.List;

public interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertItem(T item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertItems(Collection<T> items);

    @Delete
    int deleteItem(T item);

    @Delete
    int deleteItem(Collection<T> items);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateItem(T item);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateItem(Collection<T> items);
}
