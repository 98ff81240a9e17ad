/*
 * Calls a TickListener on the main thread about every intervalMillis. start and stop only post
 * messages to the channel's worker thread, which creates or drops a sleeper thread. The sleeper
 * posts an empty message to the main handler after each sleep, and the main callback calls onTick.
 * The shared state is running, which isRunning reads.
 */
package kr.pe.burt.android.lib.channel;

import android.os.Message;

public class RepeatingTimer {
    
    public interface TickListener {
        void onTick(RepeatingTimer timer);
    }

    private final int MSG_START = 0;
    private final int MSG_STOP = 1;

    private MessageChannel channel;

    private int intervalMillis = 0;
    private TickListener listener;

    volatile boolean running = false;
    
    public RepeatingTimer(int intervalMillis, TickListener listener) {
        // A negative interval is negated, so -250 becomes 250. Integer.MIN_VALUE stays negative
        // after negation, and Thread.sleep rejects a negative value.
        this.intervalMillis = intervalMillis<0 ? intervalMillis*-1 : intervalMillis;
        this.listener = listener;
        
        channel = new MessageChannel(new MessageChannel.MainCallback() {
            @Override
            public boolean handleMainMessage(Message msg) {
                RepeatingTimer.this.listener.onTick(RepeatingTimer.this);
                return false;
            }
        },
        new MessageChannel.WorkerCallback() {
            volatile Thread thread = null;
            @Override
            public boolean handleWorkerMessage(Message msg) {
            	
    			// This first pass sets running and clears thread before the creation check, so a
    			// stop followed by a start leads to a fresh sleeper thread.
    			switch(msg.what){
	    			case MSG_START:   
	    				running = true;   	
	    				break;
	    			case MSG_STOP:   
	    				running = false;     				
	    				thread = null;
	    				break;
	    			default:
	    				break;
	    		}
    			
    			// A sleeper thread is created and started only when none exists. MSG_STOP clears it,
    			// and the old thread exits after its current sleep, possibly posting one last tick.
    			if(msg.what==MSG_START && thread==null) {
    				thread = new Thread(
    						new Runnable() {
								@Override
								public void run() {
									// running and thread are volatile so this thread sees stops made
									// on the worker thread, and it ends once another replaces it.
									while(running && thread == Thread.currentThread()) {
										try {
											Thread.sleep(RepeatingTimer.this.intervalMillis);
											Message msg = channel.getMainHandler().obtainMessage();
											channel.getMainHandler().sendMessage(msg);
										} catch (InterruptedException e) { }
									}
								}
							}
    						);  
    			}
    			
    			switch(msg.what){
	    			case MSG_START:   
	    				running = true;   	
	    				// A thread that is already running is not started again, since a second
	    				// start on the same thread throws IllegalThreadStateException.
	    				if (thread.getState() == Thread.State.NEW)
	    					thread.start();
	    				break;
	    			case MSG_STOP:   
	    				running = false;     				
	    				thread = null;
	    				break;
	    			default:
	    				break;
    			}
	            return false;
            }
        });
    }
    
    public void start() {
        channel.getWorkerHandler().sendEmptyMessage(MSG_START);
    }
    
    public void stop() {
        channel.getWorkerHandler().sendEmptyMessage(MSG_STOP);
    }

    /**
     * running changes only once the worker thread handles the message, so right after start() this
     * can still return false.
     */
    public boolean isRunning() {
        return running;
    }	

}
