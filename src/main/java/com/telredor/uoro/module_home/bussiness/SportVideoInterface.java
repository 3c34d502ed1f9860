/*
 * Contract for sport videos: a paged fetch that takes category, page and page size as strings,
 * plus four void operations keyed by a category id or by a time and a message body. baseCommon is
 * an implicitly static final null.
 */
package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.common.BaseCommon;
import com.telredor.uoro.module_home.entity.SportVideoEntity;

import java.util.List;

public interface SportVideoInterface
{
    BaseCommon baseCommon = null;

    List<SportVideoEntity> getData(String categroyId, String page, String pageSize);

    void addVideRecord(String categoryId);

    void activeAddMethod();

    void choiceVideo(String categoryId);

    void addVideoEffective(String portTime, String messageBody);
}
