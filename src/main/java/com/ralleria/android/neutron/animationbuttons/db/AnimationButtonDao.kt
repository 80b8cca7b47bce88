/*
 * Room data access for the animation buttons table, with each read returned as an RxJava Single
 * and each write as a Completable.
 */
package com.ralleria.android.neutron.animationbuttons.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface AnimationButtonDao {
    @Query("select * from $ANIMATION_BUTTONS_TABLE_NAME")
    fun getAll(): Single<List<AnimationButtonEntity>>

    /**
     * SQLite's RANDOM() gives a new order on each query.
     */
    @Query("select * from $ANIMATION_BUTTONS_TABLE_NAME order by RANDOM()")
    fun getAllInRandomOrder(): Single<List<AnimationButtonEntity>>

    @Query("select * from $ANIMATION_BUTTONS_TABLE_NAME where id in (:ids)")
    fun getByIds(ids: List<String>): Single<List<AnimationButtonEntity>>

    /**
     * REPLACE makes an insert with an existing id overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: AnimationButtonEntity): Completable

    /**
     * id is the primary key, so the count is only ever 0 or 1.
     */
    @Query("select count(*) > 0 from $ANIMATION_BUTTONS_TABLE_NAME where id = :id")
    fun containsId(id: String): Single<Boolean>

    @Query("delete from $ANIMATION_BUTTONS_TABLE_NAME where id in (:ids)")
    fun removeByIds(ids: List<String>): Completable
}
