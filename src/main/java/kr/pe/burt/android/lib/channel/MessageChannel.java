/*
 * Pairs a Handler on the main looper with a Handler on a private HandlerThread, and routes each
 * side's messages to its own callback. The constructor calls start, so both handlers exist right
 * after construction when both callbacks are non-null.
 */
package kr.pe.burt.android.lib.channel;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class MessageChannel {
    
	HandlerThread workerThread = null;
	Handler mainHandler = null;
	Handler workerHandler = null;

	MainCallback mainCallback = null;
	WorkerCallback workerCallback = null;

	boolean started = false;
	
	public MessageChannel(MainCallback mainCallback, WorkerCallback workerCallback) {		
		this.mainCallback = mainCallback;
		this.workerCallback = workerCallback;
		start();
	}
	
	public Handler getMainHandler() {
		return mainHandler;
	}
	
	public Handler getWorkerHandler() {
		return workerHandler;
	}
	
    public interface MainCallback {
    	boolean handleMainMessage(Message msg);
    }

    public interface WorkerCallback {
    	boolean handleWorkerMessage(Message msg);
    }
	
	public boolean start() {
		// Repeated calls return at once. With a null callback nothing is created and false is
		// returned, and the getters then return null.
		if(started) return true;
		if(mainCallback==null || workerCallback==null) return false;
		
		mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				return mainCallback.handleMainMessage(msg);
			}
		});

			
		workerThread = new HandlerThread("android-channel-worker-thread");
		// The thread must be started before getLooper, which waits until that thread's looper is
		// ready.
		workerThread.start();		

		workerHandler = new Handler(workerThread.getLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				return workerCallback.handleWorkerMessage(msg);
			}
		});
		
		started = true;

		return true;
	}
}
