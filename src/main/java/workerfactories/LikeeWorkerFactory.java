package workerfactories;

import com.galvarix.videoder.framework.workers.LikeeWorker;

import work.AssistedWorkerFactory;

/**
 * Creates a LikeeWorker with its repository from the component.
 */
public interface LikeeWorkerFactory extends AssistedWorkerFactory<LikeeWorker> {
}
