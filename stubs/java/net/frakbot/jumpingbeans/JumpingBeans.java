package net.frakbot.jumpingbeans;

import android.widget.TextView;

/**
 * Stand-in for JumpingBeans (net.frakbot.jumpingbeans; no registry serves it): the dots are
 * appended to the TextView's text, still, without the jumping animation.
 */
public final class JumpingBeans {

    private JumpingBeans() {
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public static final class Builder {
        private final TextView textView;
        private boolean appendDots;

        private Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder appendJumpingDots() {
            appendDots = true;
            return this;
        }

        public JumpingBeans build() {
            if (appendDots) {
                textView.setText(textView.getText() + "...");
            }
            return new JumpingBeans();
        }
    }
}
