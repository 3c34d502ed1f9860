/*
 * Declares an interface whose single member is a presenter constant fixed at null.
 */
package com.telredor.uoro.module_home.dao;

import com.telredor.uoro.module_home.presenter.BasePresenter;

public interface RoomBaseDao {
    BasePresenter basePrsenter = null;
}
