/*
 * Small time helpers: one formats a millisecond span as hours:minutes:seconds, one checks whether
 * the current local hour lies in an inclusive range, and one tests a stay duration against
 * ConstantParam.param_time minutes.
 */
package com.telredor.uoro.module_home.utils;

import com.telredor.uoro.module_home.constant.ConstantParam;

import java.util.Date;

public class TimeUtils {

    /**
     * 毫秒  转时分秒
     * @param ms
     * @return
     */
    public String msConversionTimeStr( long ms ) {
        // Example: 3,725,000 ms gives hour 1 and a remainder of 125,000, then minute_ 2 and a
        // seconds remainder of 5,000, so the result is "1:2:5". Fields are not zero-padded, and
        // hours are not wrapped at 24.
        long hour = ms / (1000 * 60 * 60);
        System.out.println("hours:" + hour);
        long minute = ms % (1000 * 60 * 60);
        System.out.println("分钟:" + minute);
        long minute_ = minute / (1000 * 60);
        System.out.println("展示分钟:" + minute_);
        long second = minute % (1000 * 60);
        System.out.println("展示秒数:" + second / 1000);
        return hour + ":" + minute_ + ":" + (second / 1000);
    }

    /**
     * 判断当前小时是否处于给定时间段内
     * @param start_hour
     * @param end_hour
     * @return
     */
    public boolean isTimeZone( int start_hour  , int end_hour ){
        Date date = new Date();
        int hours = date.getHours();

        // Both ends are inclusive and are compared with the device's local hour (0 to 23). A range
        // such as 22 to 2 that crosses midnight never matches, because start is greater than end.
        if( start_hour <= hours && hours <= end_hour ){
            return true;
        }
        return false;
    }

    /**
     * 判断停留时长是否小于设定的分钟数
     * @param start_time  开始时间
     * @param end_time    结束时间
     * @return
     */
    public  boolean isStayTime(long start_time,long end_time){
        // Example: with param_time 5 the limit is 300,000 ms, so a span of 299,999 ms returns true
        // and exactly 300,000 returns false.
        long param = ConstantParam.param_time * 60 * 1000 ;
        boolean timestamp = param > (end_time - start_time) ;
        return timestamp;
    }
}
