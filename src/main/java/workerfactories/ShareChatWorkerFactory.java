package workerfactories;

import com.galvarix.videoder.framework.workers.ShareChatMediaWorker;

import work.AssistedWorkerFactory;

/**
 * Creates a ShareChatMediaWorker with its repository from the component.
 */
public interface ShareChatWorkerFactory extends AssistedWorkerFactory<ShareChatMediaWorker> {
}
