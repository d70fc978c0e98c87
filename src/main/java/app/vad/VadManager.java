/*
 * Process-wide wrapper around one native vadJni detector. Every method is synchronized on the
 * single instance, so calls from different threads never overlap on the shared native state. Most
 * methods forward directly and return the native int result. setParams and feed first adapt their
 * input.
 */
package app.vad;

import com.xiaoju.speechdetect.vad.vadJni;

import audio.PcmConverter;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class VadManager {
    public final vadJni vad = new vadJni();

    /**
     * The holder idiom delays creating the manager, and its native object, until getInstance is
     * first called.
     */
    public static class Holder {
        public static final VadManager INSTANCE = new VadManager();
    }

    public static VadManager getInstance(){
        return Holder.INSTANCE;
    }

    public synchronized int reset(){
        return vad.twentysixcaqqno();
    }
    public synchronized int processFrame(byte[] pcm, int length){
        return vad.twentysixkbqoxtkbf(pcm, length);
    }
    /**
     * Each key and value is parsed from its toString form, so a non-integer entry throws
     * NumberFormatException. The first nonzero native result aborts with IOException, and entries
     * already applied stay applied. An empty map returns 0.
     */
    public synchronized int setParams(Map params) throws IOException {
        int ret = 0;
        Set<Map.Entry> entries = params.entrySet();
        for(Map.Entry entry :entries){
            ret = vad.twentysixatjmigis(Integer.parseInt(entry.getKey().toString()), Integer.parseInt(entry.getValue().toString()));
            if(ret!=0){
                throw new IOException(ret+"==set params");
            }
        }
        return ret;
    }
    public synchronized int start(){
        return vad.twentysixnisogycj();
    }
    /**
     * Bytes are converted to shorts before the native call, and the converted array's length is
     * passed. A null buffer is forwarded as null with length 0.
     */
    public synchronized int feed(byte[] pcm){
        if(pcm!=null){
            short[] data = PcmConverter.toShorts(pcm);
            return vad.twentysixotyty(data, data.length);
        }
        return vad.twentysixotyty(null, 0);
    }
    public synchronized int stop(){
        return vad.twentysixuitgu();
    }
    public synchronized int release(){
        return vad.twentysixzxgeo();
    }
}
