package com.didi.sdk.business.core.locationreport.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * <p>Track表Dao类</p>
 */
@Dao
public interface TrackDao
{
// ######################################################## Constants #########################################################

    //-1 表示无效的ID
    long INVALID_ID = -1L;

// ########################################################## 增加类 ######################################################################

    /**
     * 插入一条记录
     * @param track track
     * @return 插入记录的id
     */
    @Insert
    long insert(Track track);

    /**
     * 插入多条记录
     * @param track 多条
     * @return 插入记录的id, 与入参一一对应
     */
    @Insert
    long[] insertAll(List<Track> track);

// ########################################################## 删除类 ######################################################################

    /**
     * 删除所有轨迹记录，这个操作不可逆
     * @return 删除成功的条数
     */
    @Query("DELETE  FROM track")
    public int clear();

    /**
     * 删除id不大于lastOldestId的记录
     * @param lastOldestId 最大id 包含在内
     *@return 删除的条数
     */
    @Query("DELETE  FROM track WHERE id <= :lastOldestId")
    int deleteUpTo(long lastOldestId);

// ########################################################### 查询类 ####################################################################

    /**
     * 按电话获取轨迹
     * @param phone 用户电话
     * @param limit 返回上限
     * @return 轨迹记录列表
     */
    @Query("SELECT * FROM track  WHERE phone == :phone LIMIT :limit")
    List<Track> getTracksByPhone(String phone, long limit);

    /**
     * 根据电话找到一条记录
     * @param phone 用户电话
     * @return 轨迹记录
     */
    @Query("SELECT * FROM track  WHERE phone == :phone ORDER BY id DESC LIMIT 1")
    Track findLatestByPhone(String phone);
}
