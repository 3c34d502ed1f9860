/*
 * Room DAO that reads users filtered by the configured appId, and by default looks up the phone
 * number saved under USER_PHONE.
 */
package com.teltarel.common_base.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.telredor.uoro.common_base.bean.UserBean
import com.telredor.uoro.common_base.db.BaseDao
import com.teltarel.common_base.config.BaseConfig

@Dao
interface UserDao : BaseDao<UserBean> {

    /**
     * The appId is fixed into the SQL text when the code is compiled. If no phone is stored, the
     * default is an empty string.
     */
    @Query("select * from user where id=:phone  and appId = '${BaseConfig.appId}' ")
    fun getUser(phone: String = BaseConfig.kv.decodeString("USER_PHONE", "")): LiveData<UserBean?>

    /**
     * Returns at once on the calling thread instead of through LiveData, and yields null when no
     * row matches.
     */
    @Query("select * from user where id=:phone  and appId = '${BaseConfig.appId}' ")
    fun getUserMainThread(phone: String? = BaseConfig.kv.decodeString("USER_PHONE", "")): UserBean?

    @Query("select * from user where appId = '${BaseConfig.appId}' ")
    fun getUserAll(): LiveData<List<UserBean>>

}
