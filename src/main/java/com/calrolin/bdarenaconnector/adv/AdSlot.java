/*
 * Flags whether an ad slot has a request in flight; requestAd creates it active and clears it
 * after the reply.
 */
package com.calrolin.bdarenaconnector.adv;

	public class AdSlot{
		final AdvConnector owner;
		private boolean active;
		public AdSlot(AdvConnector owner, boolean active){
			this.owner = owner;
			this.active = active;
		}
		
		
		public void setActive(boolean active)
		{
			this.active = active;
		}
		public boolean isActive()
		{
			return active;
		}
		
	}
