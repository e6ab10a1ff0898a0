package org.cocos2dx.javascript.handle;

import android.media.MediaRecorder;

import java.io.IOException;

import org.cocos2dx.javascript.AppActivity;

public class Recorder {

    public static Recorder mInstance = null;
    public static Recorder Instance(){
        if( Recorder.mInstance == null ){
            Recorder.mInstance = new Recorder();
        }
        return Recorder.mInstance;
    }

    /**
     * Posts to the UI thread, so Init must have supplied app beforehand.
     */
    public static void Begin( final String path ){
        Recorder.Instance().app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Recorder.Instance().Start( path );
            }
        });
    }

    public static void End(){
        Recorder.Instance().app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Recorder.Instance().EndRecord();
            }
        });
    }

    public void Init( AppActivity app ){
        this.app = app;
    }

    public void Start( String path ){
        // Reuses any recorder that EndRecord has not released.
        if(mMediaRecorder == null){
            mMediaRecorder = new MediaRecorder();
        }

        try {
            //设置音频采集方式
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置采集的声道通道
            mMediaRecorder.setAudioChannels(2);
            //<!--设置音频采集的采样率-->
            mMediaRecorder.setAudioSamplingRate( 48000 );

            //<!--设置音频文件编码的比特率-->
            mMediaRecorder.setAudioEncodingBitRate( 24 *1000);
            // The output format must come after the audio source and before the encoder, or
            // MediaRecorder throws IllegalStateException.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //设置音频文件保存路径
            mMediaRecorder.setOutputFile( path );
            //文件准备完成
            mMediaRecorder.prepare();
            //开始录音，写入数据
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            // Both failures report the path, so the caller knows which file was not recorded, and
            // reset the recorder so that the next Start can configure it again.
            mMediaRecorder.reset();
            AppActivity.Emit( "OnRecordFailed", path );
        } catch (IOException e) {
            mMediaRecorder.reset();
            AppActivity.Emit( "OnRecordFailed", path );
        }
    }

    public void EndRecord(){
        try {
            // stop throws a RuntimeException when no audio was captured, or a NullPointerException
            // when no recording was begun. The catch releases any recorder and reports failure.
            mMediaRecorder.stop();
            mMediaRecorder.release();
            // Nulling the field lets the next Start create a fresh recorder.
            mMediaRecorder = null;
            AppActivity.Emit( "OnRecordDone", "" );
        }catch (RuntimeException e){
            if( mMediaRecorder != null ){
                mMediaRecorder.reset();
                mMediaRecorder.release();
            }
            mMediaRecorder = null;
            AppActivity.Emit( "OnRecordFailed", "" );
        }
    }

    private MediaRecorder mMediaRecorder = null;
    private AppActivity app = null;
}
