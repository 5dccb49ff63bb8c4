package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Text watcher bound to one field. Subclasses override afterTextChanged and call super first, so
 * they read the text as this watcher leaves it.
 * <ul>
 * <li>A plain field gets no leading blanks.</li>
 * <li>A numeric field (number = true) takes a number with at most two decimals, not above the
 * maximum when one is given; any other edit is rolled back to the last accepted text.</li>
 * </ul>
 * Subclasses with their own rules use the same roll-back: they keep the last accepted text in
 * lastText and call restoreLastText for a rejected edit.
 */
public class SimpleTextWatcher implements TextWatcher {
    private static final Pattern NUMBER = Pattern.compile("^\\d*(\\.\\d{0,2})?$");

    protected final EditText editText;
    /** The field's text after this watcher's own correction. */
    protected String text;
    /** The last text a rule accepted; restoreLastText puts it back. */
    protected String lastText;
    private final boolean number;
    private final double max;
    private boolean restoring;

    public SimpleTextWatcher(EditText editText) {
        this(editText, false, Double.NaN);
    }

    public SimpleTextWatcher(EditText editText, boolean number) {
        this(editText, number, Double.NaN);
    }

    public SimpleTextWatcher(EditText editText, boolean number, double max) {
        this.editText = editText;
        this.number = number;
        this.max = max;
        this.lastText = editText.getText().toString();
        this.text = lastText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Edits are judged once complete, in afterTextChanged.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits are judged once complete, in afterTextChanged.
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (restoring) {
            text = s.toString();
            return;
        }
        if (number) {
            if (isValid(s.toString())) {
                lastText = s.toString();
            } else {
                restoreLastText();
            }
        } else {
            int i = 0;
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            if (i > 0) {
                s.delete(0, i);
            }
        }
        text = s.toString();
    }

    /**
     * A number with at most two decimals, not above the maximum when there is one. An empty field
     * is valid, so it can be cleared.
     */
    public boolean isValid(String value) {
        if (value == null || value.isEmpty()) {
            return true;
        }
        if (!NUMBER.matcher(value).matches() || value.equals(".")) {
            return false;
        }
        return Double.isNaN(max) || Double.parseDouble(value) <= max;
    }

    public boolean isValidInput(String value) {
        return isValid(value);
    }

    /**
     * True when value is longer than limit characters.
     */
    public boolean exceedsLimit(String value, double limit) {
        return value != null && value.length() > limit;
    }

    /**
     * Puts the last accepted text back into the field, in the same text object the current
     * afterTextChanged call is reading, with the cursor at its end.
     */
    public void restoreLastText() {
        Editable current = editText.getText();
        String last = lastText == null ? "" : lastText;
        restoring = true;
        try {
            current.replace(0, current.length(), last);
        } finally {
            restoring = false;
        }
        editText.setSelection(current.length());
    }

    public void restoreLastValid() {
        restoreLastText();
    }

    public void restoreLastValue() {
        restoreLastText();
    }
}
