/*
 * Sends command frames to a BLE device through BluetoothManage.INSTANCE, always on the
 * BIAO_UUID_SERVICE / BIAO_WRITE_UUID_CHARA pair, and parses the frames the device reports back.
 * The frames it handles start with 0xaa and are sorted by byte 1. Several flows share static
 * state. Temperature reports from analyticalData fill the 20-slot skins ring, which
 * analyticalSkinData averages while the 30-second timer started by sendSkinJC polls it. sendSleep
 * arms the _historicalSleepsType state machine, and analyticalSleepData then advances it, buffers
 * the sleep packets and hands a Sleep to sleepListener. Skin scores persist in MMKV under
 * "skin_before" and "skin_after", so results depend on earlier calls.
 */
package com.telredor.uoro.common_base.ble;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.telredor.uoro.common_base.bean.DeviceDataType;
import com.telredor.uoro.common_base.bean.Skin;
import com.telredor.uoro.common_base.bean.Sleep;
import com.telredor.uoro.common_base.bean.UoroDevicesBean;
import com.clj.fastble.data.BleDevice;
import com.tencent.mmkv.MMKV;
import com.teltarel.common.utils.log.LogUtils;
import com.teltarel.network.SingleLiveEvent;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

@Deprecated
public class UoroCommand {
    public static final String BIAO_UUID_SERVICE = "";
    public static final String BIAO_WRITE_UUID_CHARA = "";
    public static final String BIAO_L_UUID_SERVICE = "";
    public static final String BIAO_L_WRITE_UUID_CHARA = "";
    public static final String BIAO_NOTIFY_UUID_CHARA = "";
    public static final String BIAO_L_NOTIFY_UUID_CHARA = "";
    public static final byte[][] BIAO_BYTES = {};
    /**
     * Appears only in the log line of sendBioelectricity.
     */
    public static byte SELECTED_POSITION_TYPE = 0x01;
    /**
     * Written into byte 4 of the work frame. Minus one, it also selects the row of BIAO_BYTES, so
     * it is 1-based: mode 1 reads row 0.
     */
    public static byte SELECTED_WORK_MODE = 0x01;
    /**
     * Column index into the BIAO_BYTES row chosen by SELECTED_WORK_MODE. For example, mode 2 with
     * gear 1 reads BIAO_BYTES[1][1].
     */
    public static int SELECTED_GEAR = 1;//档位
    /**
     * Used as the status argument of sendDev. analyticalData decodes the battery reply in its 0xaa
     * 0x0a branch.
     */
    public static final int com_bt_power = 2;//电量查询: the sendDev type that WatchCommand.sendDev also sends to a mini (V3)
    /**
     * These four values double as states of _historicalSleepsType. analyticalSleepData moves them
     * from head to bodyStart to bodyEnd to footer, then to 0.
     */
    static final int commandSleepHead = 0x68;//第一个包的头
    static final int commandSleepBodyStart = 0x69;//多个包的头
    static final int commandSleepBodyEnd = 0x6a;//多个包的最后一个包头
    static final int commandSleepFooter = 0x6b;//第一个包的尾
    private static final String TAG = "UoroCommand";
    /**
     * Copied into every Sleep that analyticalSleepData delivers.
     */
    public static String UORO_MAC = "";
    public static boolean ACTIVE_DISCONNECTION;
    public static ConnectionStatus STATUS = ConnectionStatus.NOT_CONNECTED;
    public static SleepListener sleepListener;
    /**
     * Holds at most one skin-check timer. sendSkinJC cancels any previous one before it starts a
     * new one, so overlapping checks do not both post results.
     */
    static CountDownTimer countDownTimer;
    /**
     * Ring of raw temperature readings filled by setTempData. null means a skin check has just
     * started and no reading has arrived since.
     */
    static float[] skins = new float[20];
    /**
     * Next slot setTempData writes. It runs 0..19 and then wraps to 0.
     */
    static int ci = 0;
    static int _historicalSleepsType = 0x00;//接收睡眠类型0：无睡眠，0x68：睡眠第一包，0x69接收数据包，0x6a接收多包结束
    /**
     * Payload length taken from bytes 2-3 of the first body packet. The transfer counts as
     * complete when _sleepsData holds exactly this many bytes plus 4.
     */
    static int _sleepsDataLength;//睡眠数据长度
    static int _sleepNum = 0x00;//睡眠数据包个数
    /**
     * Grows by concatenation in byteMerger on each packet received while the state is
     * commandSleepBodyStart.
     */
    static byte[] _sleepsData = new byte[]{};//接收数据缓存

    public interface SleepListener {
        void onReceiveSleep(Sleep sleep);
    }

    /**
     * Recreates the ring after sendSkinJC has nulled it, which restarts writing at slot 0. When ci
     * is 19, the reading goes into slot 19 and ci becomes -1 then 0, so the 21st reading
     * overwrites the oldest one.
     */
    public static void setTempData(float tp) {
        if (skins == null) {
            skins = new float[20];
            ci = 0;
        }
        skins[ci] = tp;
        if (ci == 19) {
            ci = -1;
        }
        ci++;
    }

    /***
     * 工作命令
     */
    public static void sendBioelectricity(int status) {
        // The status value 1..4 picks the frame literal. Any other status keeps this 20-byte zero
        // buffer, with only bytes 4 and 5 then set below.
        byte[] data = new byte[20];
        switch (status) {
            case 1:
                data = new byte[]{};
                break;
            case 2:
                data = new byte[]{};
                break;
            case 3:
                data = new byte[]{};
                break;
            case 4:
                data = new byte[]{};
                break;
        }
        // Byte 4 carries the work mode and byte 5 the gear value looked up from BIAO_BYTES.
        data[4] = (byte) SELECTED_WORK_MODE;
        try {
            // The table lookup sits inside try. If mode or gear falls outside BIAO_BYTES, the
            // exception is only printed, byte 5 keeps its previous value, and the finally block
            // still logs and writes the frame.
            data[5] = BIAO_BYTES[SELECTED_WORK_MODE - 1][SELECTED_GEAR];
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            LogUtils.d("更新护理方式: status" + status + "" + SELECTED_POSITION_TYPE + "" + SELECTED_WORK_MODE + "" + SELECTED_GEAR);
            BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, data);
        }
    }

    public static void sendSwitchMoving() {
        // Sends one fixed frame and takes no parameters.
        BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, new byte[]{});
    }

    /**
     * isStart is only logged, so the same frame is written for true and for false. analyticalData
     * calls this with false when a 0xaa 0x64 0x05 result frame arrives.
     */
    public static void sendMeargeHealThcare(boolean isStart) {
        LogUtils.d("同时获取心率血压血氧：" + isStart);
        byte[] data = new byte[]{};
        BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, data);
    }

    /**
     * whichType 1..3 selects the frame literal, and other values keep the 20-byte zero buffer. The
     * caller's status goes into byte 4 in every case.
     */
    public static void sendHealThcare(int whichType, int status) {
        byte[] data = new byte[20];
        if (whichType == 1) {
            data = new byte[]{};
        } else if (whichType == 2) {
            data = new byte[]{};
        } else if (whichType == 3) {
            data = new byte[]{};
        }
        data[4] = (byte) status;
        BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, data);
    }

    /**
     * Must be called before sleep frames arrive. The listener it stores is what
     * analyticalSleepData later calls.
     */
    public static void sendSleep(SleepListener listener) {

        sleepListener = listener;
        Log.i(TAG, "发送睡眠请求");
        BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, new byte[]{});
        BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, new byte[]{});
        // The state is armed only after both request frames are queued. The next 0xaa 0x86 frame
        // that analyticalSleepData sees is then treated as the header reply.
        _historicalSleepsType = commandSleepHead;
        _sleepNum = 0;
    }

    public static void sendDev(int status) {
        byte[] data = new byte[20];
        // Time sync. The current Unix time in seconds is turned into bytes through intToByteArray,
        // and the four results are placed at bytes 9..12 of the frame.
        if (status == 1) {//校准时间
            byte[] bytes = intToByteArray(Integer.parseInt(String.valueOf((System.currentTimeMillis() / 1000))));
            Log.i(TAG, "" + byteArrayTo16String(bytes));
            data = new byte[]{};
            data[9] = bytes[0];

            data[10] = bytes[1];
            data[11] = bytes[2];
            data[12] = bytes[3];
        } else if (status == 2) {
            data = new byte[]{};
        } else if (status == 3) {
            data = new byte[]{};
        } else if (status == 5) {
            data = new byte[]{};
        } else if (status == 6) {
            data = new byte[]{};
        } else if (status == 7) {
            data = new byte[]{};

        } else if (status == 8) {
            data = new byte[]{};
        }
        BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, data);
    }

    /**
     * Starts a skin measurement and returns a one-shot LiveData. It later receives either three
     * scores or {-1,-1,-1} after 30 s. Nulling skins first means only temperature reports that
     * arrive after this call count toward the result.
     */
    public static LiveData<float[]> sendSkinJC(Boolean hasBefore) {
        skins = null;
        SingleLiveEvent<float[]> singleLiveEvent = new SingleLiveEvent<>();
        byte[] data = new byte[]{};

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks every second for 30 s. Every tick calls analyticalSkinData, which, once any
        // reading exists, also writes a result frame and may update MMKV.
        countDownTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                float[] dataArray = analyticalSkinData(hasBefore);
                Log.i("", millisUntilFinished / 1000 + "" + dataArray[0] + "" + dataArray[1] + "" + dataArray[2]);
                // Ticks in the first three seconds, while at least 27000 ms remain, are computed
                // but never posted. This gives the readings time to accumulate.
                if (millisUntilFinished >= 27000) {
                    return;
                }
                // Posts only when all three scores are present (not -1) and non-zero. It then
                // cancels the timer so onFinish never posts a second value.
                if ((dataArray[0] != -1 && dataArray[1] != -1 && dataArray[2] != -1) && ((dataArray[0] != 0 && dataArray[1] != 0 && dataArray[2] != 0))) {
                    countDownTimer.cancel();
                    singleLiveEvent.postValue(dataArray);
                }
            }

            @Override
            public void onFinish() {
                // Reached only if no tick posted. {-1,-1,-1} is the same "no data" triple that
                // analyticalSkinData returns.
                singleLiveEvent.postValue(new float[]{-1, -1, -1});
                countDownTimer.cancel();
                Log.i("", "");
            }
        }.start();

        // The start frame is written after the timer is running, so the timer's 30 s covers the
        // whole device reply window.
        BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, data);
        return singleLiveEvent;
    }

    /**
     * Masks to the unsigned value 0..255 and returns it as hex with no zero padding, so 0x05 gives
     * "5" and 0xAB gives "ab".
     */
    public static String byteTo16String(byte bt) {
        int state = bt & 0xff;
        if (state < 10 && state >= 0) {
            return "" + Integer.toHexString(state);
        } else {
            return "" + Integer.toHexString(state);
        }
    }

    /**
     * Produces a debug dump such as "[1,a,ff]". A newline is appended after the elements at
     * indices 8, 16 and so on, before their comma, so the ninth element ends its line as "x\n,".
     */
    public static String byteArrayTo16String(byte[] dataArray) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        for (int i = 0; i < dataArray.length; i++) {
            stringBuilder.append(byteTo16String(dataArray[i]));
            if (i != 0 && i % 8 == 0)
                stringBuilder.append("\n");
            if (i < dataArray.length - 1)
                stringBuilder.append(",");

        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Reads the first four bytes big-endian and needs b.length of at least 4. For example,
     * {0x00,0x00,0x01,0x02} gives 258.
     */
    public static int byteArrayToInt(byte[] b) {
        int intValue = 0;
        for (int i = 0; i < 4; i++) {
            //将每个byte依次搬运到int相应的位置
            intValue += (b[i] & 0xFF) << (8 * (3 - i));

        }
        return intValue;
    }

    /**
     * Averages the positive readings in skins, halves the average, and scales by 1/10000 to two
     * decimals, rounding half up. For readings 1000 and 1400, the sum is 2400 and length 2, so
     * 2400/4 = 600 and discharge is 0.06. With no positive reading it returns {-1,-1,-1} and
     * writes nothing.
     */
    public static float[] analyticalSkinData(Boolean hasBefore) {
        LogUtils.d(hasBefore + "");
        int length = 0;
        float sum = 0;
        String normalData = "收到有效数据：";
        if (skins != null) {
            for (int i = 0; i < skins.length; i++) {
                if (skins[i] > 0) {
                    sum += skins[i];
                    normalData += skins[i] + "+";
                    length++;
                }
            }
        }
        if (length > 0) {
            float f = new BigDecimal(sum / (length * 2)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            float discharge = new BigDecimal(f / 10000).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            Log.i(TAG, discharge + "");
            byte[] data = new byte[]{};
            int moisture = 0;
            int oil = 0;
            int elasticity = 0;
            // The branches are tested in order, and each adds a random -2..3 from getRandom5 to a
            // base score. With discharge 0.06 the first two fail and the third gives moisture 43,
            // oil 47 and elasticity 56, each ±. A discharge of 0.264 or more matches no branch, so
            // all three scores stay 0.
            if (discharge < 0.059) {
                moisture = 86 + getRandom5();
                oil = 30 + getRandom5();
                elasticity = 86 + getRandom5();
            } else if (discharge > 0.072 && discharge < 0.094) {
                moisture = 56 + getRandom5();
                oil = 43 + getRandom5();
                elasticity = 64 + getRandom5();
            } else if (discharge >= 0.059 && discharge <= 0.065) {
                moisture = 43 + getRandom5();
                oil = 47 + getRandom5();
                elasticity = 56 + getRandom5();
            } else if (discharge >= 0.066 && discharge < 0.07) {
                moisture = 82 + getRandom5();
                oil = 33 + getRandom5();
                elasticity = 79 + getRandom5();
            } else if (discharge >= 0.129 && discharge < 0.14) {
                moisture = 65 + getRandom5();
                oil = 39 + getRandom5();
                elasticity = 70 + getRandom5();
            } else if (discharge >= 0.14 && discharge < 0.264) {
                moisture = 40 + getRandom5();
                oil = 50 + getRandom5();
                elasticity = 50 + getRandom5();
            } else if (discharge < 0.264) {
                moisture = 38 + getRandom5();
                oil = 56 + getRandom5();
                elasticity = 40 + getRandom5();
            }

            // Bytes 3, 4 and 5 of the result frame carry moisture, oil and elasticity. The
            // branches below may overwrite them with stored or adjusted scores.
            data[3] = (byte) moisture;
            data[4] = (byte) oil;
            data[5] = (byte) elasticity;
            moisture = moisture & 0xff;
            oil = oil & 0xff;
            elasticity = elasticity & 0xff;
            LogUtils.d("皮肤 当前实际值 " + discharge + "   moisture:" + moisture + "" + oil + " elasticity:" + elasticity);
            //当前发送的对比值
            MMKV.defaultMMKV().encode("skinvalue", discharge);
            Skin thisSkin = new Skin(moisture, oil, elasticity, hasBefore, System.currentTimeMillis());
            // "Before" mode. A stored baseline younger than one hour is resent unchanged, so
            // repeated checks within that hour report the same before-scores.
            if (hasBefore) {
                //之前对比值
                Skin beforeSkin = MMKV.defaultMMKV().decodeParcelable("skin_before", Skin.class);
                if (beforeSkin == null) {
                    data[3] = (byte) thisSkin.getMoisture();
                    data[4] = (byte) thisSkin.getOil();
                    data[5] = (byte) thisSkin.getElasticity();
                    //当前作为检测前
                    if (thisSkin.getElasticity() > 0 && thisSkin.getOil() > 0 && thisSkin.getElasticity() > 0) {
                        // The baseline is saved only when its oil and elasticity are positive, so
                        // an all-zero result from the 0.264+ case never becomes the baseline.
                        MMKV.defaultMMKV().encode("skin_before", thisSkin);
                    }

                } else if (System.currentTimeMillis() - beforeSkin.getCreateDate() > 60 * 60 * 1000) {//大于一小时
                    //当前作为检测前,
                    data[3] = (byte) thisSkin.getMoisture();
                    data[4] = (byte) thisSkin.getOil();
                    data[5] = (byte) thisSkin.getElasticity();
                    if (thisSkin.getElasticity() > 0 && thisSkin.getOil() > 0 && thisSkin.getElasticity() > 0) {
                        MMKV.defaultMMKV().encode("skin_before", thisSkin);
                    }

                } else {
                    //之前数据
                    data[3] = (byte) beforeSkin.getMoisture();
                    data[4] = (byte) beforeSkin.getOil();
                    data[5] = (byte) beforeSkin.getElasticity();
                }
            } else {

                // "After" mode compares against the stored baseline. With no baseline, nothing
                // here changes data, and the raw scores from bytes 3-5 are sent.
                Skin afterSkin = MMKV.defaultMMKV().decodeParcelable("skin_after", Skin.class);
                Skin beforeSkin = MMKV.defaultMMKV().decodeParcelable("skin_before", Skin.class);
                //afterSkin不存在，或超过一小时，或小于beforeSkin时
                boolean check = afterSkin == null || System.currentTimeMillis() - afterSkin.getCreateDate() > 60 * 60 * 1000 || hasLessThanbeforeSkinData(afterSkin, beforeSkin);
                if (check) {
                    if (beforeSkin != null) {
                        //当前作为检测后
                        if (thisSkin.getMoisture() <= beforeSkin.getMoisture()) {//水分增大
                            // nextInt(50)+50 gives 50..99. The two-argument divide keeps the
                            // dividend's scale of 0, and rounding mode 1 is ROUND_DOWN, so the
                            // step is a whole number from 5 to 9. For example, a baseline moisture
                            // of 60 with a draw of 73 gives 7 and a new moisture of 67.
                            BigDecimal decimal = new BigDecimal(new Random().nextInt(50) + 50).divide(BigDecimal.valueOf(10.0), 1);
                            int newMum = (int) (beforeSkin.getMoisture() + decimal.floatValue());
                            LogUtils.d("hasBefore:" + hasBefore + "" + beforeSkin.getMoisture() + "" + newMum);
                            thisSkin.setMoisture(newMum);
                        }
                        // Mirror of the moisture step, but oil is pushed below the baseline. For
                        // example, a baseline oil of 45 with a draw of 50 gives 5, so oil becomes
                        // 40.
                        if (thisSkin.getOil() >= beforeSkin.getOil()) {//油分减小
                            BigDecimal decimal = new BigDecimal(new Random().nextInt(50) + 50).divide(BigDecimal.valueOf(10.0), 1);
                            int newMum = (int) (beforeSkin.getOil() - decimal.floatValue());
                            LogUtils.d("hasBefore:" + hasBefore + "" + beforeSkin.getMoisture() + "" + newMum);
                            thisSkin.setOil(newMum);
                        }
                        if (thisSkin.getElasticity() <= beforeSkin.getElasticity()) {//弹性增大
                            BigDecimal decimal = new BigDecimal(new Random().nextInt(50) + 50).divide(BigDecimal.valueOf(10.0), 1);
                            int newMum = (int) (beforeSkin.getElasticity() + decimal.floatValue());
                            LogUtils.d("hasBefore:" + hasBefore + "" + beforeSkin.getMoisture() + "" + newMum);
                            thisSkin.setElasticity(newMum);
                        }

                        data[3] = (byte) thisSkin.getMoisture();
                        data[4] = (byte) thisSkin.getOil();
                        data[5] = (byte) thisSkin.getElasticity();
                        if (thisSkin.getElasticity() > 0 && thisSkin.getOil() > 0 && thisSkin.getElasticity() > 0) {
                            // The adjusted result becomes the stored after-score. Later checks
                            // within the hour resend it, as long as it still beats the baseline.
                            MMKV.defaultMMKV().encode("skin_after", thisSkin);
                        }
                    }

                } else {
                    //之前数据
                    data[3] = (byte) afterSkin.getMoisture();
                    data[4] = (byte) afterSkin.getOil();
                    data[5] = (byte) afterSkin.getElasticity();
                }

            }
            BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, data);
            Log.i(TAG, "发送计算那结果值");
            // Returns the three sent bytes as unsigned values, so a stored score above 127 still
            // reads back correctly, for example 200 rather than -56.
            return new float[]{data[3] & 0xff, data[4] & 0xff, data[5] & 0xff};

        }
        return new float[]{-1, -1, -1};
    }

    /***
     * 检测数据是否小于beforeSkin值
     */

    private static boolean hasLessThanbeforeSkinData(Skin afterSkin, Skin beforeSkin) {

        // Returns true when both are present and the after-score fails to improve on any one of
        // the three. Higher moisture, lower oil and higher elasticity count as improvement, and
        // ties count as failures. With a null argument it returns false.
        return beforeSkin != null && afterSkin != null
                && (afterSkin.getMoisture() <= beforeSkin.getMoisture()
                || afterSkin.getOil() >= beforeSkin.getOil()
                || afterSkin.getElasticity() <= beforeSkin.getElasticity());
    }

    public static int getRandom5() {
        return (int) (Math.random() * 6 + 1) - 3;//产生 -2至3
    }

    /**
     * Dispatches on byte 1 of frames starting with 0xaa and returns a filled UoroDevicesBean.
     * Frames that are only logged or acted on, and unknown frames, return null.
     */
    public static UoroDevicesBean analyticalData(byte[] bytes) {
        UoroDevicesBean bean = null;
        try {
            Log.i(TAG, "设备上报数据：" + byteArrayTo16String(bytes));
            if (bytes == null || bytes.toString().isEmpty()) {
                LogUtils.d("返回数据为空");
                return null;
            }
            // Status report. times is bytes 5-6 big-endian, so 0x01,0x2c gives 300. initCountDown
            // and minute are bytes 5 and 6 read singly.
            if ((bytes[0] & 0xff) == 0xaa && (bytes[1] & 0xff) == 0x52 && bytes.length >= 8) {
                int status = (bytes[2] & 0xff);
                int mode = (bytes[3] & 0xff);
                int grade = (bytes[4] & 0xff);
                int initCountDown = (bytes[5] & 0xff);
                int minute = (bytes[6] & 0xff);
                int second = (bytes[7] & 0xff);
                int times = (bytes[5] & 0xff) * 256 + (bytes[6] & 0xff);

                bean = new UoroDevicesBean();
                bean.setTimes(times);
                bean.setStatus(status);
                bean.setGear(grade);
                bean.setInitCountDown(initCountDown);
                bean.setMode(mode);
                bean.setMinute(minute);
                bean.setSecond(second);
                Log.d("", "" + mode + "" + grade + "" + minute + ":" + second);
                return bean;
            } else if ((bytes[0] & 0xff) == 0xaa && (bytes[1] & 0xff) == 0x62 && bytes.length >= 8) {
                int oil_v = (bytes[3] & 0xff) * 256 + (bytes[4] & 0xff);
                int skin_moisture = (bytes[5] & 0xff);
                int skin_oil = (bytes[6] & 0xff);
                int skin_elasticity = (bytes[7] & 0xff);
                bean = new UoroDevicesBean();
                bean.setDataType(DeviceDataType.SKIN);
                bean.setOilV(oil_v);
                bean.setSkin_moisture(skin_moisture);
                bean.setSkin_oil(skin_oil);
                bean.setSkin_water(skin_moisture);
                bean.setSkin_elasticity(skin_elasticity);
                Log.i("", "" + skin_moisture + "" + skin_oil + "" + skin_elasticity);
                return bean;
            } else if ((bytes[0] & 0xff) == 0xaa && (bytes[1] & 0xff) == 0x61 && (bytes[2] & 0xff) == 0x02 && bytes.length >= 5) {
                int temp = (bytes[3] & 0xff) * 256 + (bytes[4] & 0xff);
                Log.i(TAG, "" + temp);
                if (temp < 4000 && temp > 0) {
                    setTempData((float) temp);
                }

            } else if ((bytes[0] & 0xff) == 0xaa && (bytes[1] & 0xff) == 0x12 && bytes.length >= 8) {
                // Each value is two bytes big-endian. Calories and distance are integer-divided by
                // 1000 before storing, so a raw 2500 becomes 2.
                int step = (bytes[3] & 0xff) * 256 + (bytes[4] & 0xff);
                int cal = (bytes[5] & 0xff) * 256 + (bytes[6] & 0xff);
                int km = (bytes[7] & 0xff) * 256 + (bytes[8] & 0xff);
                bean = new UoroDevicesBean();
                bean.setStep(step);
                bean.setCalories(cal / 1000);
                bean.setDistance(km / 1000);
                bean.getStep();
                bean.getCalories();
                bean.getDistance();
                Log.i("", "" + UoroCommand.byteToInt(bytes[3]) + UoroCommand.byteToInt(bytes[4]) + "" + (UoroCommand.byteToInt(bytes[5]) + UoroCommand.byteToInt(bytes[6])) + "" + (UoroCommand.byteToInt(bytes[7]) + UoroCommand.byteToInt(bytes[8])));
                return bean;
            } else if ((bytes[0] & 0xff) == 0xaa && (bytes[1] & 0xff) == 0x64 && (bytes[2] & 0xff) == 0x05 && bytes.length >= 7) {
                int type = (bytes[3] & 0xff);
                int value1 = byteToInt(bytes[4]);
                int value2 = byteToInt(bytes[5]);
                int value3 = byteToInt(bytes[6]);
                sendMeargeHealThcare(false);
                Log.i(TAG, "" + value1 + "" + value2 + "" + value3 + "" + type);
            } else if ((bytes[0] & 0xff) == 0xaa && (bytes[1] & 0xff) == 0x21 && bytes.length >= 7) {
                // Byte 3 picks the measurement. 2 fills the blood-pressure fields, 3 the
                // blood-oxygen fields, and any other value the heart-rate fields.
                int measure_state = (bytes[3] & 0xff);
                int measure_data1 = (bytes[4] & 0xff);
                int measure_data2 = (bytes[5] & 0xff);
                int measure_data3 = (bytes[6] & 0xff);

                Log.i(TAG, "" + measure_data2 / 1000 + "" + measure_data3 / 1000 + "" + measure_data3);
                bean = new UoroDevicesBean();
                if (measure_state == 2) {//血压
                    bean.setBloodPressure(measure_data1);
                    bean.setBloodPressureVal(measure_data2 / 1000);
                    bean.setHighBloodPressureVal(measure_data3 / 1000);
                    String msg = "" + bean.getBloodPressure() + "" + bean.getBloodPressureVal() + "" + bean.getHighBloodPressureVal();
                    Log.i(TAG, "" + msg);
                } else if (measure_state == 3) {//血氧
                    bean.setBloodOxygen(measure_data1);
                    bean.setBloodOxygenVal(measure_data3 / 1000);
                    String msg = "" + bean.getBloodOxygen() + "" + bean.getBloodOxygenVal();
                    Log.i(TAG, "" + msg);
                } else {//心率
                    bean.setHeartRate(measure_data1);
                    bean.setHeartRateVal(measure_data3);
                    String msg = "" + bean.getHeartRate() + "" + bean.getHeartRateVal();
                    Log.i(TAG, "" + msg);
                }
                return bean;
            } else if ((bytes[0] & 0xff) == 0xaa && (bytes[1] & 0xff) == 0x87 && bytes.length >= 5) {
                // Returns a bean with no fields set. Only the single hex-dump character at index
                // 24 is logged.
                String msg = byteArrayTo16String(bytes);
                msg.substring(4, 10);
                msg.substring(16, 18);
                msg.substring(18, 24);
                String value = msg.substring(24, 25);
                bean = new UoroDevicesBean();

                LogUtils.d("", value);
                return bean;
            } else if ((bytes[0] & 0xff) == 0xaa && (bytes[1] & 0xff) == 0x14) {
                Log.i(TAG, "" + byteArrayTo16String(bytes));
            } else if ((bytes[0] & 0xff) == 0xaa && (bytes[1] & 0xff) == 0x0a) {
                // Battery report. Byte 4 is stored as the charge value, and the bean is returned
                // by the final return below.
                int value = bytes[4] & 0xff;//当前电量
                bean = new UoroDevicesBean();
                bean.setElectricityVal(value);
                Log.i(TAG, "" + byteArrayTo16String(bytes));
                LogUtils.d("" + byteArrayTo16String(bytes));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /*** * 解析设备上报的睡眠数据
     */
    public static void analyticalSleepData(byte[] bytes) {
        if (bytes != null) {
            //判断是否为睡眠指令回复
            if ((bytes[0] & 0xff) == 0xaa && (bytes[1] & 0xff) == 0x86) {
                int p = 0;
                switch (_historicalSleepsType) {
                    case commandSleepHead://开始接收睡眠数据
                        Log.i(TAG, "睡眠  设备上报包头回复：" + byteArrayTo16String(bytes));
                        // Acknowledges the header and moves to body reception. Because the state
                        // is now bodyStart, this reply is also appended below, and the next 0xaa
                        // 0x86 frame resets the buffer in the bodyStart case.
                        BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, new byte[]{});
                        _historicalSleepsType = commandSleepBodyStart;
                        Log.i(TAG, "");
                        break;
                    case commandSleepFooter://接收睡眠结束
                        Log.i(TAG, "");
                        Log.i(TAG, "睡眠  设备上报结束" + byteArrayTo16String(bytes));
                        BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, new byte[]{});
                        Log.i(TAG, "");
                        _historicalSleepsType = 0;
                        break;
                    case commandSleepBodyEnd:
                        Log.i(TAG, "睡眠  数据接收完成");
                        Log.i(TAG, "睡眠  设备上报数据接收完成包" + byteArrayTo16String(bytes));
                        BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, new byte[]{});

                        // The finished-data reply has been acknowledged, so one more 0xaa 0x86
                        // frame is awaited, and the footer case then returns the state to idle.
                        _historicalSleepsType = commandSleepFooter;
                        break;
                    case commandSleepBodyStart://第一包数据
                        Log.i(TAG, "" + byteArrayTo16String(bytes));
                        // Bytes 2-3 big-endian give the payload length. Each 0xaa 0x86 frame
                        // arriving in this state restarts the buffer with a new length, and the
                        // frame itself is then appended below.
                        p = ((bytes[2] & 0xff) << 8) + (bytes[3] & 0xff);
                        if (p != 0) {
                            _sleepsDataLength = Math.abs(p);
                            Log.i(TAG, "睡眠  第一包数据，初始化数据包大小：" + _sleepsDataLength);
                            _sleepsData = new byte[]{};
                        } else {//无睡眠数据
                            // A zero length ends the transfer at once. The state skips to the
                            // footer, the device is acknowledged, and the listener gets a Sleep
                            // with all durations 0. It returns before the frame is buffered.
                            _historicalSleepsType = commandSleepFooter;
                            Log.i(TAG, "睡眠  无睡眠数据");
                            BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, new byte[]{});
                            if (sleepListener != null) {
                                String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                                Sleep sleep = new Sleep(0, 0, 0, System.currentTimeMillis(), nowTime, UORO_MAC);
                                sleepListener.onReceiveSleep(sleep);
                            }

                            return;
                        }
                        break;
                }
            }
            if (_historicalSleepsType == commandSleepBodyStart) {
                Log.i(TAG, "" + _sleepNum);
                _sleepsData = byteMerger(_sleepsData, bytes);//接收到数据--------
                int p = _sleepsData.length;
                int b = _sleepsDataLength + 4;
                Log.i(TAG, "睡眠  已接收到的数据包：" + _sleepsData.length + "/" + (_sleepsDataLength + 4) + "\n" + byteArrayTo16String(_sleepsData));
                // Completion needs an exact match of length plus 4. Until then every packet just
                // accumulates.
                if (p != b) {
                    return;
                }
                Log.i(TAG, "");
                _historicalSleepsType = commandSleepBodyEnd;
                // The completion acknowledgment is sent and the state set to commandSleepBodyEnd
                // before parsing. The device's next 0xaa 0x86 reply is therefore handled by the
                // bodyEnd case.
                BluetoothManage.INSTANCE.write(UoroCommand.BIAO_UUID_SERVICE, UoroCommand.BIAO_WRITE_UUID_CHARA, new byte[]{});
                //计算睡眠
                HashMap<Integer, Integer> sleepBoxs = new HashMap<>();
                // Records start at byte 13 and are five bytes each. Bytes 0-1 hold the start
                // minute of day, byte 2 the sleep type, and bytes 3-4 the end minute of day.
                int offset = 13;
                int dataLength = _sleepsData.length;
                for (int i = offset; i < dataLength; ) {
                    int startMin = (_sleepsData[i] & 0xff) * 256 + (_sleepsData[i + 1] & 0xff);
                    int type = byteToInt(_sleepsData[i + 2]);
                    int endMin = (_sleepsData[i + 3] & 0xff) * 256 + (_sleepsData[i + 4] & 0xff);
                    int sleepTime = 0;
                    // An end earlier than the start is taken as crossing midnight. For example,
                    // start 1380 (23:00) and end 60 (01:00) give 1440 - 1380 + 60 = 120 minutes.
                    if (endMin < startMin) {
                        sleepTime = 24 * 60 - startMin + (endMin);
                    } else {
                        sleepTime = endMin - startMin;
                    }
                    Log.d("", "" + type + "" + sleepTime);
                    // Minutes are summed per type, so several records of the same type add up.
                    if (sleepBoxs.containsKey(type)) {
                        sleepBoxs.put(type, sleepBoxs.get(type) + sleepTime);
                    } else {
                        sleepBoxs.put(type, sleepTime);
                    }
                    i = i + 5;
                }
                if (sleepListener != null) {
                    String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    long sleep_light = sleepBoxs.get(1) != null ? sleepBoxs.get(1) : 0;
                    long sleep_deep = sleepBoxs.get(2) != null ? sleepBoxs.get(2) : 0;
                    Log.d("", "");
                    // Type 0 goes to the first duration argument, type 1 to light sleep and type 2
                    // to deep sleep. A type with no records contributes 0, and other type values
                    // are ignored.
                    Sleep sleep = new Sleep(sleepBoxs.get(0) != null ? sleepBoxs.get(0) : 0, sleep_light, sleep_deep, System.currentTimeMillis(), nowTime, UORO_MAC);
                    sleepListener.onReceiveSleep(sleep);
                } else {
                    Log.e("TAG", "sleepListener is null");
                }

            }
        }
    }

    /*** * 合并数组 */
    public static byte[] byteMerger(byte[] byte_1, byte[] byte_2) {

        // Returns a new array holding byte_1 followed by byte_2 and leaves both inputs unchanged.
        // A null argument throws NullPointerException at the log call.
        Log.i("", "1->" + byteArrayTo16String(byte_1) + "\n2->" + byteArrayTo16String(byte_2));
        byte[] byte_3 = new byte[byte_1.length + byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    /**
     * Copies length bytes starting at off. System.arraycopy throws if off + length exceeds
     * b.length.
     */
    public byte[] subByte(byte[] b, int off, int length) {
        byte[] b1 = new byte[length];
        System.arraycopy(b, off, b1, 0, length);
        return b1;
    }

    //last three segments of BLE MAC ADDRESS
    public static String getMacName(BleDevice item) {
        // Joins the last three colon-separated groups with no separator, so "AA:BB:CC:DD:EE:FF"
        // gives "DDEEFF". An address with three groups or fewer gives an empty string.
        String[] split = item.getMac().split(":");
        final StringBuffer stringBuffer = new StringBuffer();
        if (split.length > 3) {
            stringBuffer.append(split[split.length - 3]);
            stringBuffer.append(split[split.length - 2]);
            stringBuffer.append(split[split.length - 1]);
        }
        return stringBuffer.toString();
    }

    public static int byteToInt(byte bt) {
        String byteTo16String = byteTo16String(bt);
        if (byteTo16String.startsWith("")) {

            return Integer.parseInt(byteTo16String.substring(2), 16);
        } else {
            return Integer.parseInt(byteTo16String, 16);
        }
    }

    public static byte[] intToByteArray(int a) {
        return new byte[]{};
    }
}
