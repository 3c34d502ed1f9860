/*
 * Contract for loading the music list and for sending the addMusicBlood request, which returns
 * nothing.
 */
package com.telredor.uoro.module_home.bussiness;

import com.telredor.uoro.module_home.entity.MusicEntity;

import java.util.List;

public interface HomeMusicInterface
{
    public List<MusicEntity> getMusicList();
    public void addMusicBlood();
}
