package it.talsarex.myfantacalcio.communication.callback;

public interface RefreshListener {
	/**
	 * The host asks the showing screen to cancel its work and close. Carries no arguments; the
	 * implementer must fetch any needed state.
	 */
	public void onCancelRequested();
}
