package app.validation

/** A rule that a form field's text must pass: PresetRule, MinValueRule, IntegerValueRule, MaxLengthRule, CustomRule. */
interface ValidationRule
