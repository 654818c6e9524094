package com.pelsavia.pvapplets.common.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Drives a step-wise animation of a component using a Swing timer.
 *
 * On each timer tick the animation percent is advanced and AnimationUtil
 * paints the component at that stage, so the transition appears smooth.
 * This class depends on AnimationUtil for the actual painting.
 */
public class JComponentAnimationTimer implements ActionListener
{
    /**
     * The component being animated
     */
    protected JComponent            m_animationJComponent    = null;
    
    /**
     * We need an internal timer that notifies us every so often
     */
    protected Timer                 m_internalTimer          = null;
    
    /**
     * Determines if the animation takes place left,right,up,down
     */
    protected int                   m_animationOrientation;
    
    /**
     * Tracks how close to completion the animation is
     */
    protected int                   m_animationPercent       = 0;
    
    /**
     * Tracks the number of intermediate steps to take during the transition.  A value of 100 simply means
     * that there will be 100 steps.  A value of 50 would mean that there will only be 50 steps.
     */
    protected int                   m_animationStep          = 0;
       
    /**
     * Constructor.
     * 
     * @param animationComponent
     */
    public JComponentAnimationTimer(JComponent animationComponent)
    {
        // The component is held, not copied; every tick paints into it through AnimationUtil.
        m_animationJComponent = animationComponent;

        //Default delay; setAnimationSettings() replaces it.
        m_internalTimer = new Timer(50,this); 
    }

    /**
     * Stops the animation and sets its delay, number of steps and orientation.
     * 
     * @param delay
     * @param step
     * @param animationOrientation
     */
    public void setAnimationSettings(int delay, int step, int animationOrientation)
    {
        // Stopping first means a running animation never ticks with the new step and orientation
        // half applied.
        m_internalTimer.stop();
        m_animationStep        = step;
        m_animationOrientation = animationOrientation;
        m_animationPercent     = 0;
        m_internalTimer.setDelay(delay);
        // The first tick comes 10 ms after start() whatever delay was set, so clearing and the
        // first stage appear almost at once.
        m_internalTimer.setInitialDelay(10);
    }
     
    /**
     * This method is called during the regular internval,
     * when it needs to be re-rendered.
     */
    public void actionPerformed(ActionEvent e)
    {
        //First time only, clear the background of the component being animated.
        if (m_animationPercent == 0)
        {
            AnimationUtil.clearBackground(m_animationJComponent);
        }

        //Increment the animation percent.
        m_animationPercent += Math.max(1, 100 / m_animationStep);
        if (m_animationPercent >= 100)
        {
        	//Stop our internal timer when we are finished painting
        	m_internalTimer.stop();
        	// Clamped so the final paint is always exactly 100 even when the increment overshoots,
        	// e.g. 99 + 3.
        	m_animationPercent = 100;
        	//Paint it
            AnimationUtil.paintAnimation(m_animationJComponent,m_animationPercent,m_animationOrientation);
        }
        else
        {
            //Paint the current stage, then shorten the delay as the animation nears its end.
            AnimationUtil.paintAnimation(m_animationJComponent,m_animationPercent,m_animationOrientation);
            // Delay drops as the percent rises: at 20 it is 41 ms, at 96 it is 3 ms, so the
            // animation speeds up towards the end.
            m_internalTimer.setDelay((100 - m_animationPercent + 2) / 2);
        }
    }
     
    /**
     * Starts the internal timer
     */
    public void start() {
        // Without setAnimationSettings() first, m_animationStep is 0 and the first tick throws.
        m_internalTimer.start();
    }
    
    /**
     * Stops the internal timer (does not re-render anymore)
     */
    public void stop() {
        // The percent is not reset here; only setAnimationSettings() makes the next start() clear
        // the background again.
        m_internalTimer.stop();
    }
}
